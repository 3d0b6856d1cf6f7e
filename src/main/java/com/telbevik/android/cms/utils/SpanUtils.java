/*
 * Wraps a string in a new SpannableString and attaches colour, relative-size and bold spans over
 * caller-given character offsets, where start is included and end is excluded. Each call builds
 * its own SpannableString. setSpan throws if a range is reversed or runs past the end of the
 * string.
 */
package com.telbevik.android.cms.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

public class SpanUtils {
    public static SpannableString spanColorChange(String s,int start,int end,int color){
        SpannableString sp=new SpannableString(s);
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(color);
        sp.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return sp;
    }
    /**
     * A size of 1.5f draws the range at one and a half times the view's text size.
     */
    public static SpannableString spanSizeChange(String s,int start,int end,float size){
        SpannableString sp=new SpannableString(s);
        RelativeSizeSpan sizeSpan=new RelativeSizeSpan(size);
        sp.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Needs start <= end <= start2 <= end2. Both outer ranges get the size factor and the gap from
     * end to start2 is bold, so "ab123cd" with 0, 2, 5, 7 enlarges "ab" and "cd" and bolds "123".
     * Each range gets its own span object, because setting an already attached span again moves
     * it.
     */
    public static SpannableString spanThreeSizeChange(String s,int start,int end,int start2,int end2,float size){
        SpannableString sp=new SpannableString(s);
        RelativeSizeSpan sizeSpan=new RelativeSizeSpan(size);
        sp.setSpan(sizeSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan2=new RelativeSizeSpan(size);
        sp.setSpan(sizeSpan2, start2, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan spanBold = new StyleSpan(Typeface.BOLD);
        sp.setSpan(spanBold, end, start2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Needs start1 <= end1 <= end2 <= end3. On six characters with 0, 1, 4, 6, character 0 is
     * enlarged in color1 and characters 1 to 3 are bold in color1. Characters 4 and 5 are enlarged
     * in color2.
     */
    public static SpannableString spanThreeSizeColorChange(String text, int color1, int color2, int start1, int end1, int end2, int end3, float p){
        SpannableString sp=new SpannableString(text);
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(color1);
        sp.setSpan(colorSpan, 0, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan2=new ForegroundColorSpan(color2);
        sp.setSpan(colorSpan2, end2, end3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        RelativeSizeSpan sizeSpan1=new RelativeSizeSpan(p);
        sp.setSpan(sizeSpan1, start1, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan2=new RelativeSizeSpan(p);
        sp.setSpan(sizeSpan2, end2, end3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        StyleSpan spanBold = new StyleSpan(Typeface.BOLD);
        sp.setSpan(spanBold, end1, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    public static SpannableString spanSizeChange(String s, int start, int end, float p, int color){
        SpannableString sp=new SpannableString(s);
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(color);
        sp.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        RelativeSizeSpan sizeSpan1=new RelativeSizeSpan(p);
        sp.setSpan(sizeSpan1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * The size range and the colour range are set on their own, so they may overlap or lie apart.
     */
    public static SpannableString spanSizeChange(String s,int start,int end,float p, int start2,int end2,int color){
        SpannableString sp=new SpannableString(s);
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(color);
        sp.setSpan(colorSpan, start2, end2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        RelativeSizeSpan sizeSpan=new RelativeSizeSpan(p);
        sp.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

 }
