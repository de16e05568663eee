/*
 * Base activity that fetches the signed-in consumer from the server behind a progress dialog, then
 * finishes itself. A subclass calls startConsumerRequest, which shows the dialog (unless
 * showLoadingDialog is overridden to return false) and asks the ConsumerManager singleton to load.
 * The result comes back through onConsumerLoadedFromServer or onConsumerLoadFromServerFailed, and
 * each first dismisses the dialog by its fragment tag. On success the consumer is stored in the
 * authentication repository and onConsumerSynched finishes the activity.
 */
package com.norrino.consumer;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.crashlytics.android.Crashlytics;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.dialogs.ProgressDialog;
import com.norrino.consumer.entity.Consumer;
import com.norrino.consumer.utility.ToastExt;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import timber.log.Timber;

public abstract class ConsumerLoaderActivity extends SMBaseActivity {
  protected static final int CONSUMER_LOADER = 19581934;
  protected static final String SERVER_LOADING_DIALOG = "SERVER_LOADING_DIALOG";

  protected Handler mHandler;
  /**
   * Set to true in onSaveInstanceState and never reset in this class, so any startConsumerRequest
   * after that point skips the load.
   */
  private boolean preventLoading = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mHandler = new Handler();
  }

  protected void startConsumerRequest() {
    if (!preventLoading) {
      startConsumerRestLoader();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    preventLoading = true;
  }

  protected boolean showLoadingDialog() {
    return true;
  }

  public void startConsumerRestLoader() {
    if (showLoadingDialog()) {
      try {
        // Reuses a dialog already registered under this tag instead of adding a second one.
        ProgressDialog loadingDialog = (ProgressDialog)getSupportFragmentManager().findFragmentByTag(SERVER_LOADING_DIALOG);
        if (loadingDialog == null) {
          loadingDialog = ProgressDialog.newInstance(R.string.loading_user_account);
        }
        loadingDialog.show(getSupportFragmentManager(), SERVER_LOADING_DIALOG);
      }
      catch(IllegalStateException e) {
        Timber.d(e.getMessage());
      }
    }

    ConsumerManager consumerManager = ConsumerManager.getInstance();
    consumerManager.loadConsumerFromServer();
  }

  private void dismissServerLoadingDialog() {
    DialogFragment loadingDialog = (DialogFragment)getSupportFragmentManager().findFragmentByTag(SERVER_LOADING_DIALOG);
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onConsumerLoadedFromServer(Consumer consumer) {
    dismissServerLoadingDialog();

    ManagerFactory.getInstance().getAuthenticationRepository().setConsumer(consumer);

    onConsumerSynched(consumer);
  }

  @Override
  public void onConsumerLoadFromServerFailed(Exception e) {
    dismissServerLoadingDialog();
    ToastExt.makeTextDecorated(getContext(), R.string.consumer_rest_no_connection, Toast.LENGTH_LONG).show();

    loadConsumer(true);
  }

  public void onConsumerSynched(Consumer consumer) {
    onConsumerLoaded(consumer);
    // Runs after onConsumerLoaded, and the activity finishes only after both steps.
    Crashlytics.setUserName(consumer.getUsername());

    finish();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The action bar Up button just closes this activity.
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
