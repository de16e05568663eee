/*
 * Shows a contact screen for reaching the selected pro. The caller supplies the title, subtitle,
 * analytics page name and the three button event names through intent extras. onCreate reads the
 * extras and logs the page view. It then builds the call, text and e-mail buttons from the pro
 * held in the rebooking manager's shared rebooking info, and hides the call or text button when
 * its contact detail is missing. Each button logs its caller-supplied event before handing off to
 * the contact utility, and a tap on the root view closes the screen.
 */
package com.norrino.consumer.rebooking.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.favoritepros.vo.FavoritePro;
import com.norrino.consumer.rebooking.manager.RebookingManager;
import com.norrino.consumer.utility.ContactUtility;
import com.norrino.consumer.utility.ProUtility;
import com.norrino.library.logging.RLog;

public class RebookingOtherProjectAndErrorActivity extends SMBaseActivity {
  private static final String TITLE_EXTRA = "TITLE_EXTRA";
  private static final String SUBTITLE_EXTRA = "SUBTITLE_EXTRA";
  private static final String PAGE_NAME_EXTRA = "PAGE_NAME_EXTRA";
  private static final String CALL_EVENT_EXTRA = "CALL_EVENT_EXTRA";
  private static final String TEXT_EVENT_EXTRA = "TEXT_EVENT_EXTRA";
  private static final String EMAIL_EVENT_EXTRA = "EMAIL_EVENT_EXTRA";

  private String title;
  private String subtitle;
  private String pageName;
  private String callEvent;
  private String textEvent;
  private String emailEvent;

  private TextView titleTextView;
  private TextView subtitleTextView;
  private Button callButton;
  private Button textButton;
  private Button emailButton;

  /**
   * Packs the six strings under the keys above. Any of them may be null; a null or empty title or
   * subtitle only hides its text view in onCreate.
   */
  public static Intent createIntent(Context context, String title, String subtitle, String pageName, String callEvent, String textEvent, String emailEvent) {
    Intent intent = new Intent(context, RebookingOtherProjectAndErrorActivity.class);
    intent.putExtra(TITLE_EXTRA, title);
    intent.putExtra(SUBTITLE_EXTRA, subtitle);
    intent.putExtra(PAGE_NAME_EXTRA, pageName);
    intent.putExtra(CALL_EVENT_EXTRA, callEvent);
    intent.putExtra(TEXT_EVENT_EXTRA, textEvent);
    intent.putExtra(EMAIL_EVENT_EXTRA, emailEvent);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    title = intent.getStringExtra(TITLE_EXTRA);
    subtitle = intent.getStringExtra(SUBTITLE_EXTRA);
    pageName = intent.getStringExtra(PAGE_NAME_EXTRA);
    callEvent = intent.getStringExtra(CALL_EVENT_EXTRA);
    textEvent = intent.getStringExtra(TEXT_EVENT_EXTRA);
    emailEvent = intent.getStringExtra(EMAIL_EVENT_EXTRA);
    // The page name comes from the caller, so this screen is logged under whatever name the
    // launching flow passes.
    RLog.onPageView(pageName);

    titleTextView = findViewById(R.id.tv_title);
    subtitleTextView = findViewById(R.id.tv_subtitle);
    callButton = findViewById(R.id.button_call);
    textButton = findViewById(R.id.button_text);
    emailButton = findViewById(R.id.button_email);

    setUpTextView(titleTextView, title);
    setUpTextView(subtitleTextView, subtitle);

    // Expects selectedPro to be set in the rebooking info before this screen opens. It is final so
    // the click listeners below can capture it.
    final FavoritePro pro = RebookingManager.getInstance().getRebookingInfo().selectedPro;
    String phoneNumber = ProUtility.getPhoneNumber(pro);

    // Fall back to customer care when the pro can be reached neither by phone nor by e-mail
    if (TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(RebookingManager.getInstance().getRebookingInfo().selectedPro.getEmail())) {
      // Example: a pro with no phone and no e-mail gets the customer care number. A pro with an
      // e-mail but no phone keeps an empty number, so the call button is hidden below.
      phoneNumber = getString(R.string.customer_care_phone_number);
    }

    if (!TextUtils.isEmpty(phoneNumber)) {
      // The listener needs an effectively final copy, because phoneNumber may be reassigned above.
      final String finalPhoneNumber = phoneNumber;
      callButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          RLog.event(callEvent);
          ContactUtility.INSTANCE.call(finalPhoneNumber, RebookingOtherProjectAndErrorActivity.this);
        }
      });
    } else {
      callButton.setVisibility(View.GONE);
    }

    // The text button uses the pro's separate SMS number rather than the call number, so a pro can
    // be callable but not textable.
    if (!TextUtils.isEmpty(pro.getSmsPhone())) {
      textButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          RLog.event(textEvent);
          ContactUtility.INSTANCE.sendSms(RebookingOtherProjectAndErrorActivity.this, pro.getSmsPhone(), getString(
              R.string.rebooking_sms_content, pro.getCompanyName()));
        }
      });
    } else {
      textButton.setVisibility(View.GONE);
    }

    // The e-mail button is never hidden. At click time it reads the pro again from the rebooking
    // manager, so it uses whatever selectedPro holds then rather than the pro captured above.
    emailButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        RLog.event(emailEvent);

        ContactUtility.INSTANCE.sendEmail(RebookingOtherProjectAndErrorActivity.this,
            RebookingManager.getInstance().getRebookingInfo().selectedPro.getEmail(),
            getString(R.string.rebooking_email_subject),
            getString(R.string.rebooking_email_body, RebookingManager.getInstance().getRebookingInfo().selectedPro.getCompanyName()));
      }
    });

    // Tapping the root layout closes the screen without contacting anyone.
    findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  private void setUpTextView(final TextView textView, final String text) {
    // TextUtils.isEmpty treats null and "" alike, so both hide the view. Setting VISIBLE in the
    // other branch shows the view whatever the layout's default is.
    if (TextUtils.isEmpty(text)) {
      textView.setVisibility(View.GONE);
    } else {
      textView.setText(text);
      textView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected int getContentViewLayoutId() {
    return R.layout.activity_rebooking_other_project_and_error;
  }
}
