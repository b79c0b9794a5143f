/*
 * Pages a list of NearestQuote entries in a ViewPager, one inflated card per quote showing cab
 * name, total fare and a circle-cropped cab image loaded by Glide. Each page's root view is itself
 * the key object returned from instantiateItem, which is why isViewFromObject compares by identity
 * and destroyItem casts the object back to a View. setList must be called before the pager asks
 * for getCount.
 */
package com.elsarix.icab_passenger.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.core.AppConfig;
import com.elsarix.icab_passenger.model.quoteModel.NearestQuote;

import java.util.List;

public class CabPagerAdapter extends PagerAdapter{

    private Context context;
    private List<NearestQuote> dataList;

    public CabPagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list reference without calling notifyDataSetChanged, so a later change needs the
     * caller to notify.
     */
    public CabPagerAdapter setList(List<NearestQuote> dataList) {
        this.dataList = dataList;
        return this;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if setList was never called.
        return dataList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // attachToRoot is false because addView below attaches the page explicitly.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_quote_item, container, false);
        setData(layout, position);
        container.addView(layout);
        return layout;
    }

    private void setData(ViewGroup layout, int position) {
        NearestQuote nearestQuote = dataList.get(position);
        TextView cabTV = layout.findViewById(R.id.cabNameTV);
        TextView fareTV = layout.findViewById(R.id.fareTV);
        ImageView cabIV = layout.findViewById(R.id.cabIV);

        cabTV.setTypeface(AppConfig.openSansSemiBold);
        fareTV.setTypeface(AppConfig.openSansLight);

        cabTV.setText(nearestQuote.getCabName());
        fareTV.setText(nearestQuote.getTotalFare());

        // The ic_cab drawable shows while the image loads and if loading fails.
        Glide.with(context).load(nearestQuote.getCabImage())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.placeholderOf(R.drawable.ic_cab))
                .apply(RequestOptions.errorOf(R.drawable.ic_cab))
                .into(cabIV);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * position is a page index into the same list, so it must lie in 0 to getCount() - 1.
     */
    public int getCabId(int position) {
        return dataList.get(position).getCabId();
    }

    NearestQuote getCurrentItem(int position) {
        return dataList.get(position);
    }
}
