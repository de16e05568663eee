/*
 * Shows one inspiration item taken from the intent: a header image, title, description and a list
 * of its tasks. onCreate builds the presenter from the saved zip code and the item, fills the
 * list, then calls onViewCreated. Task buttons and the back key forward to the presenter, and
 * launchNewProjectActivity opens the new-project flow.
 */
package com.norrino.consumer.submitpath.home2020.inspiration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityHomeInspiration2020Binding
import com.norrino.consumer.databinding.InspirationListItemBinding
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceTask
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity

/**
 * A "get inspired" card opened in full: its header, text and the tasks it suggests, each with a
 * button that starts a new project for that task.
 */
class HomeInspirationActivity2020 : SMBaseActivity(BottomNavigationView2020.State.HIDE_NAVBAR), HomeInspirationView2020 {

    /**
     * lateinit because onCreate may finish before creating it; onDestroy and onBackPressed check
     * isInitialized for that case.
     */
    private lateinit var presenter: HomeInspirationPresenter2020

    override fun getContentViewLayoutId(): Int = R.layout.activity_home_inspiration_2020

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? gives null both for a missing extra and for a value of another type, and either case
        // ends the screen before any view is bound.
        val inspiration = intent.getSerializableExtra(INSPIRATION_ITEM) as? InspirationItem2020
        if (inspiration == null) {
            finish()
            return
        }
        // Binds the first child of the bottom navigation container, so the screen's layout has to
        // be that child.
        val binding = ActivityHomeInspiration2020Binding.bind(findViewById<ViewGroup>(R.id.bottom_navigation_container).getChildAt(0))
        binding.headerImage.setImageResource(inspiration.backgroundRes)
        binding.inspirationTitle.text = inspiration.title
        binding.inspirationMessageText.text = inspiration.description

        // Null when nothing was saved under that key; the presenter receives it unchanged.
        val hugeZipCode = getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE).getString("ZIP_KEY", null)
        presenter = HomeInspirationPresenterFactory2020.instance.createPresenter(this, hugeZipCode, inspiration)

        binding.inspirationList.layoutManager = LinearLayoutManager(this)
        binding.inspirationList.adapter = TaskAdapter(inspiration.items)
        // Called after the list and its adapter are in place.
        presenter.onViewCreated()
    }

    override fun onDestroy() {
        // Skipped when onCreate finished early, since no presenter was built.
        if (::presenter.isInitialized) presenter.onViewDestroyed()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (::presenter.isInitialized) presenter.onBackPressed()
        // The presenter is told first, and then the normal back handling still runs.
        super.onBackPressed()
    }

    override fun launchNewProjectActivity() {
        startActivity(NewProjectNavigationActivity.createIntent(this))
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Inner, so its click handlers reach the activity's presenter; the task list is fixed for the
     * adapter's life.
     */
    private inner class TaskAdapter(private val tasks: List<FixedPriceTask>) :
        RecyclerView.Adapter<TaskAdapter.TaskViewHolder>() {

        inner class TaskViewHolder(val binding: InspirationListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TaskViewHolder(
            InspirationListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
            val task = tasks[position]
            holder.binding.title.text = task.name
            holder.binding.subtitle.text = task.subtitle
            /**
             * The image is resolved with the row's own context.
             */
            holder.binding.inspirationImage.setImageResource(task.getImageRes(holder.itemView.context))
            /**
             * Set on every bind, so a recycled row replaces the listener for its previous task.
             */
            holder.binding.seeMyPriceButton.setOnClickListener { presenter.onStartQuoteClicked(task) }
        }

        override fun getItemCount() = tasks.size
    }

    companion object {
        /**
         * Extra key that onCreate reads the inspiration item from.
         */
        private const val INSPIRATION_ITEM = "INSPIRATION_ITEM"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, HomeInspirationActivity2020::class.java)
    }
}
