/*
 * A debug screen that lists entries from TestDataSource in a RecyclerView and runs each one when
 * it is tapped. A TestItem loads its fragment into an overlay FrameLayout, shows the overlay and
 * puts the item's title in the header. A TestPageItem opens with the row's context, and an
 * ActionTarget calls its action. Back first offers the press to TestDrivenHelper. If that does not
 * consume it, back hides an open overlay and resets the title, and only otherwise leaves the
 * screen. Views are fetched through an id-keyed cache, and onCreate stores the activity in a
 * static field that Companion.getActivity() returns.
 */
package com.telbevik.keycustomer.unittest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.BaseActivity;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function1;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.TestActionItem;
import com.telbevik.keycustomer.TestDataSource;
import com.telbevik.keycustomer.TestDrivenHelper;
import com.telbevik.keycustomer.TestPageItem;

import java.util.HashMap;
import java.util.List;

public final class TestDrivenActivity extends BaseActivity<BaseParams.ActivityArgsHolder> {
    /**
     * Set in onCreate to the most recently created instance and never cleared here, so it can
     * point to an activity that has already been destroyed.
     */
    public static Activity instance;

    public static final Companion Companion = new Companion();

    public static final Activity getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.acti_testdriven);
        instance = this;
        // The list and the overlay views all go through findCachedView, so each id is looked up in
        // the layout only once while the lookup finds a view.
        RecyclerView recyclerViewForTest = (RecyclerView) this.findCachedView(R.id.recyclerViewForTest);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewForTest.setLayoutManager(layoutManager);
        recyclerViewForTest = (RecyclerView) this.findCachedView(R.id.recyclerViewForTest);
        // The adapter keeps the list object it is given, so the rows show whatever
        // TestDataSource.INSTANCE.getItems() returns at creation.
        RecyclerView.Adapter adapter = new ItemAdapter(TestDataSource.INSTANCE.getItems());
        recyclerViewForTest.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The overlay test: if it is visible, back only hides it and restores the header text
        // "测试". The activity closes only when the overlay is already gone.
        if (!TestDrivenHelper.Helper.consumeBack(this)) {
            FrameLayout testDrivenFrameLayout = (FrameLayout) this.findCachedView(R.id.testDrivenFrameLayout);
            if (testDrivenFrameLayout.getVisibility() == View.VISIBLE) {
                testDrivenFrameLayout = (FrameLayout) this.findCachedView(R.id.testDrivenFrameLayout);
                testDrivenFrameLayout.setVisibility(View.GONE);
                TextView testDrivenContentTitle = (TextView) this.findCachedView(R.id.testDrivenContentTitle);
                testDrivenContentTitle.setText("测试");
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Created lazily on the first lookup; ids are autoboxed to Integer keys.
     */
    public HashMap viewIdCache;

    // Looks a view up by id once and caches it for later calls.
    public View findCachedView(int id) {
        if (this.viewIdCache == null) {
            this.viewIdCache = new HashMap();
        }

        View view = (View) this.viewIdCache.get(id);
        // A null result is stored too, but it reads back as null, so an id with no view is looked
        // up again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewIdCache.put(id, view);
        }

        return view;
    }

    /**
     * Static access to the stored instance; it returns null until an activity of this class has
     * run onCreate.
     */
    public static final class Companion {
        public final Activity getActivity() {
            Activity activity = TestDrivenActivity.getInstance();
            return activity;
        }

        public Companion() {
        }

    }

    /**
     * An inner, non-static class, because its view holders reach the activity's fragment manager
     * and view cache.
     */
    public final class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        public final List<Object> items;

        @Override
        public void onBindViewHolder(TestDrivenActivity.ItemViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.acti_testdriven_item, parent, false);
            return new ItemViewHolder(itemView);
        }

        public ItemAdapter(List<?> list) {
            super();
            // An unchecked cast of the given list, which is stored as-is rather than copied.
            this.items = (List) list;
        }

    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Chooses the row text and click behaviour by runtime type. An item of any other type
         * leaves the holder's text and listener as they were.
         */
        public final void bind(final Object data) {
            if (data instanceof TestDataSource.TestItem) {
                TextView testDrivenContent = rootView.findViewById(R.id.testDrivenContent);
                testDrivenContent.setText(((TestDataSource.TestItem) data).getTitle());
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Replaces whatever fragment the overlay held with this item's fragment,
                        // then sets the title and makes the overlay visible, which is the state
                        // onBackPressed later undoes.
                        FragmentTransaction transaction = TestDrivenActivity.this.getSupportFragmentManager().beginTransaction();
                        FrameLayout testDrivenFrameLayout = (FrameLayout) findCachedView(R.id.testDrivenFrameLayout);
                        transaction.replace(testDrivenFrameLayout.getId(), ((TestDataSource.TestItem) data).getFragment());
                        transaction.commit();
                        TextView testDrivenContentTitle = (TextView) findCachedView(R.id.testDrivenContentTitle);
                        testDrivenContentTitle.setText(((TestDataSource.TestItem) data).getTitle());
                        FrameLayout testDrivenFrameLayout2 = (FrameLayout) findCachedView(R.id.testDrivenFrameLayout);
                        // The visibility is changed only when the overlay is hidden, so tapping
                        // another item while it is open just swaps the fragment and the title.
                        if (testDrivenFrameLayout2.getVisibility() != View.VISIBLE) {
                            testDrivenFrameLayout2 = (FrameLayout) findCachedView(R.id.testDrivenFrameLayout);
                            testDrivenFrameLayout2.setVisibility(View.VISIBLE);
                        }

                    }
                });
            } else if (data instanceof TestPageItem) {
                TextView testDrivenContent = rootView.findViewById(R.id.testDrivenContent);
                testDrivenContent.setText(((TestPageItem) data).getDesc());
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it1) {
                        // Uses the row view's context, which comes from the parent the row was
                        // inflated into.
                        Context context = ItemViewHolder.this.getRootView().getContext();
                        ((TestPageItem) data).open(context);
                    }
                });
            } else if (data instanceof TestActionItem.ActionTarget) {
                TextView testDrivenContent = rootView.findViewById(R.id.testDrivenContent);
                testDrivenContent.setText(((TestActionItem.ActionTarget) data).getTitle());
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it1) {
                        // Calls the item's Kotlin Function1 with the clicked view's context and
                        // ignores its return value.
                        Function1 action = ((TestActionItem.ActionTarget) data).getAction();
                        Context context = it1.getContext();
                        action.invoke(context);
                    }
                });
            }

        }

        public final View getRootView() {
            return rootView;
        }

        public ItemViewHolder(View view) {
            super(view);
            // Kept so that bind and getRootView can reach the inflated row layout.
            rootView = view;
        }

        public final View rootView;
    }
}
