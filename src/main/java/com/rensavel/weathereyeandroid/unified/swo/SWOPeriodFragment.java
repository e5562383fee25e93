/*
 * Shows the outlook for one period of a detail as cards in a RecyclerView. newInstance stores the
 * detail as JSON and the period in the arguments, and onCreateView turns them back into a single
 * adapter item. onAttach must inject the dependencies first, because onCreateView shows an error
 * view when any of them is null. Card view holders are started only while the userVisible flag is
 * set, and onResume and setUserVisibleHint restart them.
 */
package com.rensavel.weathereyeandroid.unified.swo;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.core.model.data.SwoDetail;
import com.rensavel.weathereyeandroid.core.setting.pelnobex.PelnoBex;
import com.rensavel.weathereyeandroid.unified.ui.TextViewEx;

import c6.AdLoader;

import gi.SwoItemViewHolder;
import gi.SwoPeriodItem;

import ni.RefreshableHolder;

import vc.SwoAdapter;
import vc.SwoDataSource;

import vj.FragmentInjector;

import yl.Provider;

public class SWOPeriodFragment extends Fragment {

    /**
     * Injected in onAttach, like the other dependencies. Each get() supplies the layout manager
     * and the item decoration for this fragment's list.
     */
    public Provider<RecyclerView.LayoutManager> layoutManagerProvider;
    public Provider<RecyclerView.ItemDecoration> itemDecorationProvider;
    PelnoBex pelnoBex;
    SwoDataSource swoDataSource;
    AdLoader adLoader;
    private SwoAdapter adapter;
    private RecyclerView recyclerView;
    private Gson gson = new Gson();
    /**
     * True only when the hint says the fragment is visible and arguments exist. startCards checks
     * this flag, so cards never start while the page is hidden.
     */
    private boolean userVisible;

    /**
     * Walks only the children the RecyclerView has attached now and stops the holder of each one.
     * Nothing happens before the view is created.
     */
    private void stopCards() {
        if (recyclerView != null) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                RefreshableHolder viewHolder = (SwoItemViewHolder) recyclerView.findContainingViewHolder(child);

                if (viewHolder != null) {
                    viewHolder.stop();
                }
            }
        }
    }

    private View createErrorView(LayoutInflater inflater, ViewGroup container) {
        View errorView = inflater.inflate(R.layout.content_error_layout, container, false);
        TextViewEx errorTextView = (TextViewEx) errorView.findViewById(R.id.content_error_text_view);
        errorTextView.setText(R.string.server_error);
        return errorView;
    }

    /**
     * The detail goes through a Gson JSON round trip because a Bundle cannot hold the object
     * directly. onCreateView reads it back with the same keys, "swo_detail" and "swo_period".
     * Retaining the instance keeps the fragment object across configuration changes.
     */
    public static SWOPeriodFragment newInstance(int period, SwoDetail swoDetail) {
        SWOPeriodFragment swoPeriodFragment = new SWOPeriodFragment();

        Bundle bundle = new Bundle();
        bundle.putString("swo_detail", new Gson().toJson(swoDetail));
        bundle.putInt("swo_period", period);
        swoPeriodFragment.setArguments(bundle);
        swoPeriodFragment.setRetainInstance(true);
        return swoPeriodFragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the fields are already set when later lifecycle
        // callbacks reach onCreateView.
        FragmentInjector.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int startMargin = getResources().getDimensionPixelSize(R.dimen.layout_margin_start);
        int endMargin = getResources().getDimensionPixelSize(R.dimen.layout_margin_end);
        recyclerView.setPadding(startMargin, 0, endMargin, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        // Without arguments there is no detail or period to show, so an error view replaces the
        // list. onResume and setUserVisibleHint check for the same case.
        if (arguments == null) {
            return createErrorView(inflater, container);
        }

        View view = inflater.inflate(R.layout.fragment_swo, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_swo_recyclerview);
        int offset = getResources().getDimensionPixelSize(R.dimen.grid_card_item_offset);
        int padStart = getResources().getDimensionPixelSize(R.dimen.layout_margin_start);
        int padEnd = getResources().getDimensionPixelSize(R.dimen.layout_margin_end);
        // Each side gets the card offset on top of the layout margins. For example, a margin of 16
        // px and an offset of 4 px give 20 px at the start and end, and 4 px at the top and
        // bottom.
        recyclerView.setPadding(padStart + offset, offset, padEnd + offset, offset);

        SwoDetail swoDetail = gson.fromJson(arguments.getString("swo_detail"), SwoDetail.class);
        int period = arguments.getInt("swo_period");

        // These checks run after the view is inflated. If injection left any dependency null, an
        // error view is returned and no adapter is created.
        if (layoutManagerProvider == null || pelnoBex == null || swoDataSource == null || adLoader == null || itemDecorationProvider == null) {
            return createErrorView(inflater, container);
        }

        recyclerView.setLayoutManager(layoutManagerProvider.get());

        adapter = new SwoAdapter(pelnoBex, swoDataSource, adLoader, getViewLifecycleOwner());

        // A detail that fails to parse leaves the adapter empty instead of adding a null item.
        if (swoDetail != null) {
            adapter.addItem(new SwoPeriodItem(period, swoDetail));
        }
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(itemDecorationProvider.get());
        // Every scroll event calls startCards, so holders that scroll into view start while the
        // page is visible.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(final RecyclerView recyclerView,
                                   final int dx,
                                   final int dy) {
                startCards();

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getArguments() != null) {
            // Holders are stopped before they are started, so each one is stopped once before it
            // starts again on resume.
            stopCards();
            startCards();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        userVisible = isVisibleToUser && getArguments() != null;

        // Cards restart here only if the fragment is already resumed. If it is not, onResume
        // restarts them when it runs later.
        if (userVisible && isResumed()) {
            if (adLoader != null) {
                adLoader.initialize();
            }
            stopCards();
            startCards();
        }
    }

    protected void startCards() {
        if (userVisible) {
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                RefreshableHolder viewHolder = (SwoItemViewHolder) recyclerView.findContainingViewHolder(child);

                if (viewHolder != null) {
                    viewHolder.start();
                }
            }
        }
    }

    /**
     * Uses the adapter made in onCreateView, so this must only be called after the view has been
     * created successfully.
     */
    public void addItem(SwoPeriodItem swoItem) {
        adapter.addItem(swoItem);
    }
}
