package com.norrino.consumer.extdeeplink.view;

import android.content.Intent;
import android.os.Bundle;

import com.norrino.consumer.R;
import com.norrino.consumer.extdeeplink.factory.ExtLinkPresenterFactory;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * This activity will be launched when the app receives a deep link
 *
 * Based on deeplink related properties and incoming link information,
 * the presenter will either route the user to a in-app or external web page.
 *
 */
@AndroidEntryPoint
public class ExtLinkActivity extends Hilt_ExtLinkActivity implements ExtLinkView {
    @Inject ExtLinkPresenterFactory factory;
    private ExtLinkViewPresenter presenter;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Instantiates the presenter
        presenter = factory.createExtLinkViewPresenter(this,getContext());
        // Must run before handleIntent, so the presenter has a fresh disposable container before
        // the first request.
        presenter.onViewCreated();

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the latest link while this activity is already running.
        setIntent(intent);
        handleIntent(intent);
    }

    protected void handleIntent(final Intent intent) {
        final String strData = intent.getDataString();
        // An intent without data does nothing, and the splash layout stays on screen.
        if (strData != null) {
            presenter.getLinkInfo(strData);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    @Override
    protected int getContentViewLayoutId() {
        // The splash layout stays shown while the presenter resolves the link.
        return R.layout.layout_splash;
    }

}
