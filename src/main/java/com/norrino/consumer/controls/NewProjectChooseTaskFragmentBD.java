/*
 * Shows the children of the new project's category as a list, loaded through the category manager
 * on an IO thread and delivered on the UI thread. onAttach stores the host listener and creates
 * the disposable set, and onResume starts a fetch. Pull-to-refresh clears the cached list and
 * fetches again, and onDetach cancels any pending load. Loaded entries are filtered, sorted by
 * name, cached in a field and saved to the state bundle. Tapping an entry writes it into the
 * shared project and then tells the host activity through a weak reference.
 */
package com.norrino.consumer.controls;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.entity.Category;
import com.norrino.consumer.entity.CategoryChild;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.submitpath.TaskChosenListener;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.utils.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class NewProjectChooseTaskFragmentBD extends ListFragment 
{
    /**
     * Cached filtered list: null or empty means the next fetch must load, and a non-empty list is
     * only shown again.
     */
    ArrayList<CategoryChild> categoryChildren;
    TextView emptyText;
    private View emptyView;
    /**
     * Held weakly so the fragment does not keep the activity alive; set only when the host
     * implements TaskChosenListener, and cleared in onDetach.
     */
    private WeakReference<TaskChosenListener> mListener;
    View loadingSpinner;
    /**
     * Disposed and nulled in onDetach, so results of a load still in flight are dropped instead of
     * reaching views after detach.
     */
    private CompositeDisposable disposables;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    /**
     * When true, the filter also keeps child entries that are categories; tasks are kept only when
     * app-visible either way.
     */
    private boolean includeCategories = false;

    private static final String TASK_LIST_BUNDLE_KEY = "TASK_LIST";
    private static final String INCLUDE_CATEGORIES_KEY = "INCLUDE_CATEGORIES";

    public NewProjectChooseTaskFragmentBD() 
    {
    }

    /**
     * The flag lives in a field and in arguments. setRetainInstance keeps this same instance
     * across configuration changes, and the arguments restore the flag after recreation.
     */
    public static NewProjectChooseTaskFragmentBD newInstance(boolean includeCategories)
    {
        NewProjectChooseTaskFragmentBD fragment = new NewProjectChooseTaskFragmentBD();
        fragment.includeCategories = includeCategories;
        Bundle args = new Bundle();
        args.putBoolean(INCLUDE_CATEGORIES_KEY, includeCategories);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // The current field is the default, so a missing key keeps the value newInstance set.
            includeCategories = getArguments().getBoolean(INCLUDE_CATEGORIES_KEY, includeCategories);
        }
        // A retained instance keeps fields such as categoryChildren across configuration changes,
        // so no reload is needed then.
        setRetainInstance(true);

        // The key exists only when a non-empty list was saved; otherwise the cache stays null and
        // onResume loads it.
        if (savedInstanceState != null && savedInstanceState.containsKey(TASK_LIST_BUNDLE_KEY))
        {
            categoryChildren = savedInstanceState.getParcelableArrayList(TASK_LIST_BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) 
    {
        View rootView = inflater.inflate(R.layout.fragment_new_project_choose_task_bd, container, false);

        swipeRefreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.haOrange, R.color.haGrey, R.color.haLightBlue, R.color.haDarkOrange); // set spinner's color
        listView = (ListView) rootView.findViewById(android.R.id.list);
        emptyView = rootView.findViewById(android.R.id.empty);
        emptyText = (TextView) rootView.findViewById(R.id.emptyText);
        loadingSpinner = rootView.findViewById(R.id.progressBar);
        // The ListView shows emptyView whenever the adapter has no rows, which is how loading and
        // error texts appear.
        listView.setEmptyView(emptyView);

        setHeaderFromCategory(getView(), getCategory());

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() 
        {
            @Override
            public void onRefresh() 
            {
                // The swipe layout shows its own indicator, and nulling the cache makes the fetch
                // reload rather than reuse the old list.
                loadingSpinner.setVisibility(View.GONE);
                emptyText.setVisibility(View.GONE);
                categoryChildren = null;

                fetchCategoryChildren();
            }
        });

        return rootView;
    }

    /**
     * Needs the host to be an SMBaseActivity because of the cast; does nothing without both a
     * category and a view.
     */
    public void setHeaderFromCategory(View view, Category category)
    {
        if(category != null && view != null)
        {
            SMBaseActivity baseActivity = ((SMBaseActivity)getActivity());
            String headerText = getResources().getString(R.string.choose_category_task_results_header, category.getName());

            baseActivity.setHeaderText(headerText);
        }
    }

    @Override
    public void onAttach(Activity activity) 
    {
        super.onAttach(activity);
        // With any other host, mListener stays null and a tap only updates the project.
        if (activity instanceof TaskChosenListener) 
        {
            this.mListener = new WeakReference<>((TaskChosenListener) activity);
        }

        setHeaderFromCategory(getView(), getCategory());
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        setHeaderFromCategory(getView(), getCategory());

        // A fresh set each attach, because onDetach disposes the previous one and a disposed set
        // would dispose every load added later.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setHeaderFromCategory(view, getCategory());
    }

    /**
     * Loads only when the project has a category. With a category or a chosen child, a
     * non-empty cached list is shown again without a reload.
     */
    public void fetchCategoryChildren()
    {
        synchronized (this)
        {
            Timber.v("XXX Fetching tasks");

            // A chosen child passes this check without a category, but the inner check then
            // returns. Example: no category, a child set and an empty cache gives no load, while
            // the same state with a cached list only repopulates.
            if (getCategory() != null || NewProjectManager.getInstance().getProject().getCategoryChild() != null)
            {
                if ((categoryChildren == null || categoryChildren.isEmpty()))
                {
                    synchronized (this)
                    {
                        if (getCategory() == null)
                        {
                            Timber.v("XXX No category - skipping");
                            return;
                        }

                        if (emptyText != null)
                        {
                            // Shown through the empty view while the list has no rows.
                            emptyText.setText(R.string.choose_category_loading_tasks);
                        }

                        SchedulerProvider schedulerProvider = ManagerFactory.Companion.getInstance().getSchedulerProvider();
                        // Covers a fetch that runs while no set exists.
                        if (disposables == null)
                        {
                            disposables = new CompositeDisposable();
                        }

                        // subscribeOn moves the request to the IO scheduler, and observeOn brings
                        // both callbacks back to the UI thread so they may touch views.
                        disposables.add(ManagerFactory.Companion.getInstance().getCategoryManager().getCategoryChildren(getCategory().getCategoryOid())
                                .observeOn(schedulerProvider.ui())
                                .subscribeOn(schedulerProvider.io())
                                .subscribe(categoryChildren ->
                                {
                                    swipeRefreshLayout.setRefreshing(false);

                                    ArrayList<CategoryChild> categories = new ArrayList<>(categoryChildren.size());

                                    for(CategoryChild cc : categoryChildren)
                                    {
                                        // Example: with includeCategories false, a category entry
                                        // is dropped; a task with isAppVisible false is dropped;
                                        // an app-visible task is kept.
                                        if((cc.isCategory() && includeCategories) || (cc.isTask() && cc.isAppVisible()))
                                        {
                                            categories.add(cc);
                                        }
                                    }

                                    // Only the filtered list is cached, so a saved state and a
                                    // repopulate show the same rows.
                                    this.categoryChildren = categories;

                                    // populateTaskList sorts this list in place, so the cached
                                    // copy ends up sorted too.
                                    populateTaskList(categories);
                                    setHeaderFromCategory(getView(), getCategory());
                                }, throwable ->
                                {
                                    // After a pull-to-refresh the cache is null, so the adapter
                                    // gets null and the error text shows through the empty view;
                                    // otherwise the old cached rows stay.
                                    emptyText.setVisibility(View.VISIBLE);
                                    emptyText.setText(R.string.on_task_list_load_failed);
                                    loadingSpinner.setVisibility(View.GONE);
                                    swipeRefreshLayout.setRefreshing(false);

                                    populateTaskList(categoryChildren);
                                }));
                    }
                }
                else
                {
                    populateTaskList(categoryChildren);
                }
            }
            else
            {
                Timber.v("XXX No category - skipping");
            }
        }
    }

    @Override
    public void onDetach() 
    {
        super.onDetach();
        mListener = null;
        
        // Cancels loads still running so their callbacks never fire after detach.
        disposables.dispose();
        disposables = null;
    }

    @Override
    public void onResume()
    {
        Timber.v("XXX onResume");
        
        super.onResume();
        // Every resume rechecks; with a non-empty cache this only rebuilds the adapter.
        fetchCategoryChildren();
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) 
    {
        // The item comes from the adapter at that row, and it is stored in the shared project
        // before the listener runs, so the listener can read it there.
        CategoryChild categoryChild = (CategoryChild)listView.getItemAtPosition(position);
        NewProjectManager.getInstance().getProject().setCategoryChild(categoryChild);
        onTaskSelected(categoryChild);
    }

    private void onTaskSelected(CategoryChild categoryChild) 
    {
        if (mListener != null) 
        {
            TaskChosenListener listener = mListener.get();
            if (listener != null) 
            {
                listener.onTaskSelected(categoryChild);
            }
        }
    }

    private void populateTaskList(List<CategoryChild> categoryChildren)
    {
        // Skips late callbacks that arrive after detach or before the view exists.
        if(isAdded() && getView() != null)
        {
            if(categoryChildren != null)
            {
                // String.compareTo is case-sensitive, so "Zinc" sorts before "apple".
                Collections.sort(categoryChildren, new Comparator<CategoryChild>()
                {
                    @Override
                    public int compare(CategoryChild o1, CategoryChild o2)
                    {
                        return o1.getName().compareTo(o2.getName());
                    }
                });
            }

            // A new adapter is built on each call, replacing the old rows.
            setListAdapter(new CombinedCategoryTaskListAdapterBD(getActivity(), "", categoryChildren));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) 
    {
        super.onSaveInstanceState(outState);

        // Empty lists are not saved, matching the containsKey check in onCreate.
        if (categoryChildren != null && !categoryChildren.isEmpty())
        {
            outState.putParcelableArrayList(TASK_LIST_BUNDLE_KEY, categoryChildren);
        }
    }

    /**
     * Read from the project singleton on each call, so a category set elsewhere is seen by the
     * next fetch or header update.
     */
    private Category getCategory()
    {
        return NewProjectManager.getInstance().getProject().getCategory();
    }
}
