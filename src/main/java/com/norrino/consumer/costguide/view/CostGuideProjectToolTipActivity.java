/*
 * Shows a tip screen that closes when the root view or the close button is tapped. It starts with
 * no bottom-navigation selection, hides the bar in onCreate, and logs a page view there.
 * logPageOmniture logs a second page view under a different name whenever the base class calls it.
 */
package com.norrino.consumer.costguide.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.bottomnav.BottomNavigationView2020;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

public class CostGuideProjectToolTipActivity extends SMBaseActivity {

    public CostGuideProjectToolTipActivity() {
        super(BottomNavigationView2020.State.NO_SELECTION);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CostGuideProjectToolTipActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findViewById(R.id.root).setOnClickListener(view -> finish());
        findViewById(R.id.close_button).setOnClickListener(view -> finish());
        // With clickable set to false, the white box does not handle taps itself.
        findViewById(R.id.white_box).setClickable(false);
        // Replaces the NO_SELECTION state passed to the base constructor, so the bar is hidden on
        // this screen.
        setSelectedBottomNavState(BottomNavigationView2020.State.HIDE_NAVBAR);

        ManagerFactory.getInstance().getEventLogger().onPageView("Cost Guide Learn More Page");
    }

    @Override
    public void logPageOmniture() {
        ManagerFactory.getInstance().getEventLogger().onPageView("Cost Guide Project Tool Tip");
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_cost_guide_project_tool_tip;
    }
}
