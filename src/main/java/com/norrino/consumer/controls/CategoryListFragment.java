/*
 * Shows the category list in a RecyclerView. Attaching to an activity starts a database loader.
 * When the load finishes, a CombinedCategoryRVAdapter is built from the popular-categories list
 * plus the loaded categories and set on the list. If the host activity implements
 * CategoryChosenListener, it is held through a weak reference and told about chosen categories.
 * That reference is cleared on detach.
 */
package com.norrino.consumer.controls;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.database.CategoryListDBLoader;
import com.norrino.consumer.entity.Category;
import com.norrino.consumer.submitpath.CategoryChosenListener;
import com.norrino.entities.IconCategory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass. Use the {@link CategoryListFragment#newInstance} factory
 * method to create an instance of this fragment.
 */
public class CategoryListFragment extends Fragment implements CategoryRVAdapter.CategoryClickListener {

    public interface OnFragmentInteractionListener {
        public void onSearchSubmitted(String searchTerm);
    }

    /**
     * Identifies the category loader within this fragment's LoaderManager; no other loader there
     * may use the same id.
     */
    protected static final int CATEGORY_LOADER = 19581935;

    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Stays null unless the attached activity implements CategoryChosenListener, and is set back
     * to null on detach. The weak reference means the activity is not kept alive by this fragment.
     */
    private WeakReference<CategoryChosenListener> mListener;

    /**
     * Use this factory method to create a new instance
     *
     * @return A new instance of fragment CategoryListFragment.
     */
    public static CategoryListFragment newInstance() {
        // No arguments are set; the fragment needs none.
        CategoryListFragment fragment = new CategoryListFragment();
        return fragment;
    }

    /**
     * Hides the list and shows the empty-state view in its place.
     */
    public static void displayEmptyState(RecyclerView recyclerView, TextView emptyView) {
        // GONE takes the list out of layout entirely, so the empty view can occupy its space.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * A popular category row was tapped: the activity is told, as for any chosen category.
     */
    @Override
    public void categoryItemClicked(IconCategory iconCategory) {
        // Both the reference and its target can be missing (host never implemented the interface,
        // fragment detached, or activity collected); the tap is then dropped.
        if (mListener != null && mListener.get() != null) {
            mListener.get().onCategoryChosen(iconCategory);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Opts this fragment into the options-menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v =
                inflater.inflate(R.layout.fragment_category_results_recyclerview, container, false);

        // Remove elevation shadow below action bar
        if (((SMBaseActivity) getActivity()).getSupportActionBar() != null) {
            ((SMBaseActivity) getActivity()).getSupportActionBar().setElevation(0);
        }

        mRecyclerView = (RecyclerView) v.findViewById(R.id.rv_list);
        mLayoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) mLayoutManager).setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host does not implement the interface, mListener stays null and category taps go
        // nowhere.
        if (activity instanceof CategoryChosenListener) {
            mListener = new WeakReference<>((CategoryChosenListener) activity);
        }
        // The load is kicked off at attach time rather than after the view is created.
        startCategoryLoader();
    }

    private void startCategoryLoader() {
        Loader<List<Category>> loader = getLoaderManager().getLoader(CATEGORY_LOADER);

        // if the loader is not found, uses Init loader otherwise uses Restart Loader
        if (loader == null) {
            getLoaderManager().initLoader(CATEGORY_LOADER, null, categoryLoaderCallbacks);
        } else {
            // restartLoader discards the existing loader and creates a new CategoryListDBLoader,
            // so re-attaching always re-reads the database. initLoader would instead hand back the
            // earlier result.
            getLoaderManager().restartLoader(CATEGORY_LOADER, null, categoryLoaderCallbacks);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    protected LoaderManager.LoaderCallbacks<List<Category>> categoryLoaderCallbacks =
            new LoaderManager.LoaderCallbacks<List<Category>>() {

                @Override
                public Loader<List<Category>> onCreateLoader(int id, Bundle args) {
                    // A new database loader is created for each init or restart, bound to the
                    // current activity.
                    return new CategoryListDBLoader(getActivity());
                }

                @Override
                public void onLoadFinished(Loader<List<Category>> loader, List<Category> categories) {
                    // The result can arrive after the fragment has been removed; in that case the
                    // views are not touched.
                    if (isAdded()) {
                        CombinedCategoryRVAdapter categoryListAdapter = createCategoryListAdapter(categories);
                        setListAdapter(categoryListAdapter);
                    }
                }

                @Override
                public void onLoaderReset(Loader<List<Category>> loader) {
                    if (isAdded()) {
                        // The loader's data is no longer valid, so the adapter is rebuilt with no
                        // loaded categories; the popular categories are still included by
                        // createCategoryListAdapter.
                        setListAdapter(createCategoryListAdapter(new ArrayList<Category>()));
                    }
                }

                private void setListAdapter(CombinedCategoryRVAdapter adapter) {
                    mRecyclerView.setAdapter(adapter);
                }

                /**
                 * Builds the category list adapter
                 *
                 * @param categories category data loaded from the database
                 * @return the category list adapter
                 */
                private CombinedCategoryRVAdapter createCategoryListAdapter(
                        List<Category> categories) {
                    // Popular categories and the loaded database categories go into one combined
                    // adapter, together with the fragment's current listener reference, which may
                    // be null.
                    CombinedCategoryRVAdapter combinedCategoryListAdapter =
                            new CombinedCategoryRVAdapter(getActivity(),
                                    new PopularCategoriesListBuilder().getPopularCategoriesListV20198(),
                                    categories, null, mListener);
                    // Display the category icons for the Categories list
                    combinedCategoryListAdapter.setShowIcon(true);
                    return combinedCategoryListAdapter;
                }

            };
}
