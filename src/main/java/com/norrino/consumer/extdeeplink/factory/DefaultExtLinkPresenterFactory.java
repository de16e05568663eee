/*
 * Builds the external-link view presenter by wiring the given view to logging, package lookup,
 * main-thread scheduling and property services.
 */
package com.norrino.consumer.extdeeplink.factory;

import android.content.Context;

import com.norrino.consumer.extdeeplink.view.DefaultExtLinkPresenter;
import com.norrino.consumer.extdeeplink.view.ExtLinkView;
import com.norrino.consumer.extdeeplink.view.ExtLinkViewPresenter;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.appproperty.AppPropertyManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DefaultExtLinkPresenterFactory {

  /**
   * Each call returns a new presenter; only the package manager comes from the passed context.
   */
  public ExtLinkViewPresenter createExtLinkViewPresenter(ExtLinkView view, Context context) {
    // The managers come from the ManagerFactory and AppPropertyManager singletons.
    return new DefaultExtLinkPresenter(view,
        ManagerFactory.Companion.getInstance().getEventLogger(),
        context.getPackageManager(),
        AndroidSchedulers.mainThread(),
        ManagerFactory.Companion.getInstance().getExtManager(),
        AppPropertyManager.getInstance());
  }
}
