/*
 * Runs a category search for a query string and lists the results under a header naming the query,
 * with a progress dialog shown meanwhile. The includeTasks argument picks one of two paths. One is
 * an asynchronous Retrofit call to CategoryWebservice.searchAsync, returning combined category and
 * task results. The other is a CategorySearchLoader run through the LoaderManager, returning
 * wrapped category results. Both paths finish on the handler by dismissing the dialog, installing
 * a CombinedCategoryTaskListAdapterBD, updating the empty text and clearing the searching flag.
 * Row taps are routed by item type to the host activity's task or category listener, both held as
 * weak references.
 */
package com.norrino.consumer.controls;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.norrino.consumer.R;
import com.norrino.consumer.dialogs.GenericAlertDialog;
import com.norrino.consumer.dialogs.ProgressDialog;
import com.norrino.consumer.directory.CategorySearchLoader;
import com.norrino.consumer.entity.Category;
import com.norrino.consumer.entity.CategoryChild;
import com.norrino.consumer.entity.CategorySearchResult;
import com.norrino.consumer.entity.CategorySearchResults;
import com.norrino.consumer.entity.CategoryTaskSearchResults;
import com.norrino.consumer.entity.NamedObject;
import com.norrino.consumer.submitpath.CategoryChosenListener;
import com.norrino.consumer.submitpath.TaskChosenListener;
import com.norrino.consumer.webservice.category.CategoryWebservice;
import com.norrino.library.webservice.WebserviceResultWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategorySearchResultsFragmentBD extends ListFragment {
    /**
     * Tag under which the progress dialog is stored in the child fragment manager, so later calls
     * can find it again to reuse or dismiss it.
     */
    private static final String SEARCHING_DIALOG = "searchingDialog";
    /**
     * Loader id for the non-task search path in this fragment's LoaderManager.
     */
    private static final int CATEGORY_SEARCH_LOADER = 1;
    private static final String ARG_QUERY = "ARG_QUERY";
    private static final String ARG_INCLUDE_TASKS = "includeTasks";

    /**
     * Query and flag go into the arguments bundle, so onCreate can read them back when the
     * fragment is created.
     */
    public static CategorySearchResultsFragmentBD newInstance(String query, boolean includeTasks) {
        CategorySearchResultsFragmentBD fragment = new CategorySearchResultsFragmentBD();
        Bundle args = new Bundle();
        args.putString(ARG_QUERY, query);
        args.putBoolean(ARG_INCLUDE_TASKS, includeTasks);
        fragment.setArguments(args);
        return fragment;
    }

    private TextView emptyTextView;
    private String query;
    private WeakReference<CategoryChosenListener> mCategoryChosenListener;
    private WeakReference<TaskChosenListener> mTaskChosenListener;
    private LoaderManager.LoaderCallbacks<WebserviceResultWrapper<CategorySearchResults>> categorySearchLoaderCallbacks;
    private boolean searching;
    private View loadingSpinner;
    private Handler handler;
    private boolean includeTasks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps query, includeTasks, the searching flag and the handler
        // across activity recreation.
        setRetainInstance(true);
        // The Handler is bound to the looper of the thread running onCreate (the main thread), so
        // posted result runnables touch views there.
        handler = new Handler();
        // With no arguments, query stays null and includeTasks false, so nothing is searched until
        // startSearching supplies a query.
        if (getArguments() != null) {
            query = getArguments().getString(ARG_QUERY);
            includeTasks = getArguments().getBoolean(ARG_INCLUDE_TASKS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_search_results_bd, container, false);
        emptyTextView = view.findViewById(android.R.id.empty);
        // The empty view shows the "searching" text until a result replaces it with a not-found or
        // network-failure message.
        emptyTextView.setText(R.string.category_search_searching);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This is the call that actually starts the first search: at onAttach time getView() is
        // still null, so that earlier call does nothing.
        startSearchLoader();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CategoryChosenListener) {
            mCategoryChosenListener = new WeakReference<>((CategoryChosenListener) activity);
            // This cast assumes any activity implementing CategoryChosenListener also implements
            // TaskChosenListener; otherwise it throws ClassCastException.
            mTaskChosenListener = new WeakReference<>((TaskChosenListener) activity);
        }

        // On first attach there is no view yet, so this returns without searching. It only matters
        // when the retained fragment attaches to an activity while its view already exists.
        startSearchLoader();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCategoryChosenListener = null;
        mTaskChosenListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * While a search is running the new search is skipped, but the stored query is still replaced.
     */
    public void startSearching(String query) {
        this.query = query;
        startSearchLoader();
    }

    /**
     * Three entry points (onAttach, onViewCreated, startSearching) call this. The searching flag,
     * set here and cleared only in the result runnables, keeps one search in flight at a time.
     */
    private synchronized void startSearchLoader() {
        if (isAdded() && getView() != null) {
            if(!TextUtils.isEmpty(query) && !searching) {
                searching = true;

                DialogFragment searchingDialog =
                        (DialogFragment) getChildFragmentManager()
                                .findFragmentByTag(SEARCHING_DIALOG);

                if (searchingDialog == null) {
                    // create the dialog if doesn't exist
                    searchingDialog = ProgressDialog.newInstance(R.string.category_search_searching);
                }
                // A dialog found by its tag is already added; only a freshly created one needs
                // show().
                if (!searchingDialog.isAdded()) {
                    searchingDialog.show(getChildFragmentManager(), SEARCHING_DIALOG);
                }

                if (includeTasks) {
                    CategoryWebservice categorySearchWebservice = CategoryWebservice.Util.createWebService(getActivity());

                    categorySearchWebservice.searchAsync(query).enqueue(new Callback<CategoryTaskSearchResults>() {
                        @Override
                        public void onResponse(Call<CategoryTaskSearchResults> call,
                                Response<CategoryTaskSearchResults> response) {
                            final CategoryTaskSearchResults categorySearchResults = response.body();
                            // A null body (for example an HTTP error status) is passed to
                            // onFailure, so the user sees the network-failure text with the status
                            // code in the exception.
                            if (categorySearchResults == null) {
                                onFailure(call, new Exception("HTTP " + response.code()));
                                return;
                            }

                            // Raw List because the combined results mix categories and tasks; the
                            // click handler tells them apart by type.
                            final List searchResults = categorySearchResults.getCombinedResults();

                            // Waits 250 ms, then, on the handler's thread, swaps the dialog for
                            // the results.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    loadSearchList(searchResults);

                                    // The empty view is only visible when the list is empty, so it
                                    // now reads "not found" instead of "searching".
                                    emptyTextView.setText(R.string.choose_category_search_not_found);
                                    searching = false;
                                }
                            }, 250);
                        }

                        @Override
                        public void onFailure(Call<CategoryTaskSearchResults> call, Throwable error) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    // An empty list makes the empty view visible, carrying the
                                    // network-failure message set just below.
                                    loadSearchList(new ArrayList<CategorySearchResult>());

                                    emptyTextView.setText(R.string.choose_category_search_network_failure);
                                    searching = false;
                                }
                            }, 250);
                        }
                    });
                } else {
                    // The callbacks are rebuilt for every search. onCreateLoader reads the query
                    // field at the moment the loader is created, not when this object is built.
                    categorySearchLoaderCallbacks =
                            new LoaderManager.LoaderCallbacks<WebserviceResultWrapper<CategorySearchResults>>() {
                                @Override
                                public Loader<WebserviceResultWrapper<CategorySearchResults>> onCreateLoader(
                                        int i, Bundle bundle) {
                                    return new CategorySearchLoader(getActivity(), query);
                                }

                                @Override
                                public void onLoadFinished(
                                        Loader<WebserviceResultWrapper<CategorySearchResults>> webserviceResultWrapperLoader,
                                        final WebserviceResultWrapper<CategorySearchResults> data) {
                                    if (data != null) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                closeDialog();
                                                // On success with no data the previous list content
                                                // stays, but the empty text is still switched to
                                                // "not found".
                                                if (data.isSuccess()) {
                                                    if (data.getData() != null) {
                                                        loadSearchList(data.getData()
                                                                .getSearchResult());
                                                    }
                                                } else {
                                                    // Some unrecoverable error happened
                                                    GenericAlertDialog
                                                            .newInstance(getActivity().getString(
                                                                    R.string.network_error_title),
                                                                    getActivity().getString(
                                                                            R.string.generic_network_error),
                                                                    true, false)
                                                            .show(getActivity()
                                                                            .getSupportFragmentManager(),
                                                                    "ALERT");
                                                }
                                                emptyTextView.setText(R.string.choose_category_search_not_found);
                                                searching = false;
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onLoaderReset(
                                        Loader<WebserviceResultWrapper<CategorySearchResults>> webserviceResultWrapperLoader) {

                                }
                            };

                    // categorySearchLoaderCallbacks must already be assigned here, because
                    // startCategorySearchLoader passes that field to the LoaderManager.
                    startCategorySearchLoader();
                }
            }
        }
    }

    public void startCategorySearchLoader() {
        if (getActivity() != null) {
            Loader<Object> loader = getLoaderManager().getLoader(CATEGORY_SEARCH_LOADER);

            // if the loader is not found, uses Init loader otherwise uses Restart Loader
            if (loader == null) {
                getLoaderManager().initLoader(CATEGORY_SEARCH_LOADER, null,
                        categorySearchLoaderCallbacks);
            } else {
                // restartLoader drops the earlier loader so a new CategorySearchLoader runs with
                // the current query. initLoader on an existing id would just redeliver the
                // previous result.
                getLoaderManager().restartLoader(CATEGORY_SEARCH_LOADER, null,
                        categorySearchLoaderCallbacks);
            }
        }
    }

    /**
     * Each call installs a new adapter whose header is formatted with the query as it is at that
     * moment.
     */
    private void loadSearchList(List<? extends NamedObject> searchResults) {
        if (isAdded() && getActivity() != null) {
            setListAdapter(
                    new CombinedCategoryTaskListAdapterBD(getActivity(),
                            getString(R.string.category_search_results_header, query), searchResults));

            // The click listener is reattached alongside every new adapter.
            getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object itemAtPosition = getListView().getItemAtPosition(position);
                    // The type checks run in this order and the first match wins; items of none of
                    // the three types are ignored.
                    if (CategoryChild.class.isAssignableFrom(itemAtPosition.getClass())) {
                        TaskChosenListener taskListener = getTaskChosenListener();
                        if (taskListener != null) {
                            taskListener.onTaskSelected((CategoryChild) itemAtPosition);
                        }
                    } else if (Category.class.isAssignableFrom(itemAtPosition.getClass())) {
                        CategoryChosenListener listener = getCategoryChosenListener();
                        if (listener != null) {
                            listener.onCategoryChosen((Category) itemAtPosition);
                        }
                        // Clears the checked state so the chosen category row does not stay
                        // highlighted; task rows are left as they are.
                        getListView().setItemChecked(position, false);
                    } else if (CategorySearchResult.class.isAssignableFrom(itemAtPosition.getClass())) {
                        CategoryChosenListener listener = getCategoryChosenListener();
                        if (listener != null) {
                            CategorySearchResult result = (CategorySearchResult) itemAtPosition;
                            // A search hit is turned into a bare Category carrying only id and
                            // name. intValue() narrows the oid to an int.
                            Category category = new Category();
                            category.setCategoryOid(result.getOid().intValue());
                            category.setName(result.getName());
                            listener.onCategoryChosen(category);
                        }
                        getListView().setItemChecked(position, false);
                    }
                }
            });
        }
    }

    public TaskChosenListener getTaskChosenListener() {
        // Returns null when the host lacks the interface, the fragment is detached, or the
        // activity has been collected.
        return mTaskChosenListener != null ? mTaskChosenListener.get() : null;
    }

    public CategoryChosenListener getCategoryChosenListener() {
        return mCategoryChosenListener != null ? mCategoryChosenListener.get() : null;
    }

    private void closeDialog() {
        // Skipped once the fragment has no activity, so no lookup runs on a detached fragment.
        if (getActivity() != null && getChildFragmentManager() != null) {
            DialogFragment searchingDialog =
                    (DialogFragment) getChildFragmentManager().findFragmentByTag(SEARCHING_DIALOG);
            if (searchingDialog != null) {
                // dismissAllowingStateLoss is used because the result runnables may run after the
                // activity has saved its state, where a plain dismiss would throw.
                searchingDialog.dismissAllowingStateLoss();
            }
        }
    }

}
