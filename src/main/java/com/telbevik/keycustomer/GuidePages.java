/*
 * A fragment that receives image resource ids through the newInstance arguments and shows one
 * full-bleed ImageView per id in a ViewPager. The start button appears only on the last page, and
 * tapping it reports to the host through MessageListener.onBannerFinish. The host is captured in
 * onAttach, so the fragment must be attached to a context that implements MessageListener.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * 新版本引导页：左右滑动的几张图，最后一页“立即体验”后继续启动流程
 */
public class GuidePages extends Fragment {
    /**
     * Read back from the arguments in onCreateView, so the list comes back whenever the fragment's
     * arguments do.
     */
    public ArrayList<Integer> imageIds;
    public MessageListener listener;

    public static GuidePages newInstance(ArrayList<Integer> imageIds) {
        GuidePages fragment = new GuidePages();
        Bundle args = new Bundle();
        args.putIntegerArrayList("imageIds", imageIds);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast is unchecked: a host that does not implement MessageListener throws
        // ClassCastException here.
        listener = (MessageListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_guide_pages, container, false);
        imageIds = getArguments() != null ? getArguments().getIntegerArrayList("imageIds") : new ArrayList<>();
        ViewPager pager = root.findViewById(R.id.vp_guide);
        final View start = root.findViewById(R.id.tv_guide_start);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per image id.
                return imageIds.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(imageIds.get(position));
                // destroyItem removes each page again, so the container holds only the pages the
                // ViewPager currently keeps.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three images the button is hidden on pages 0 and 1 and shown on page 2;
                // swiping back hides it again.
                start.setVisibility(position == imageIds.size() - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // onPageSelected does not fire for the initial page, so the first state is set here. With
        // zero or one image the button is visible at once.
        start.setVisibility(imageIds.size() <= 1 ? View.VISIBLE : View.GONE);
        // The same call is made on every tap; the fragment does not remove itself.
        start.setOnClickListener(v -> listener.onBannerFinish(2, null));
        return root;
    }
}
