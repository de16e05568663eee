/*
 * Feeds a RecyclerView chat thread from a shared list of ChatMessage objects. It picks one of five
 * row layouts for each message from its sender and whether it carries media. Text rows are colored
 * from theme attributes by delivery status, and their links are rerouted through handleClick,
 * which logs the tap with the presenter and opens a dial, email, map or browser activity. Image
 * rows load from the message's own URI, from a cache keyed by timestamp, or by downloading into
 * fileDirectory and caching the file. The typing-indicator row is tracked through typing,
 * typingHolder and typingPosition, so add, checkDuplicates and animateExit can take it out when a
 * real message arrives, while updateStatus restyles a visible row in place.
 */
package com.obridex.androidmessaging.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obridex.androidmessaging.R;
import com.obridex.androidmessaging.model.ChatMessage;
import com.obridex.androidmessaging.view.presenter.MessagingChatViewPresenter;
import com.obridex.androidmessaging.view.utils.DateUtility;
import com.obridex.androidmessaging.view.utils.HAMessagingImageCache;
import com.twilio.chat.ErrorInfo;
import com.twilio.chat.ProgressListener;
import com.twilio.chat.StatusListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The message list passed in is held by reference, so add, addAll, clear and the typing logic
 * change the caller's list directly; each change here is followed by a notify call so the
 * RecyclerView stays in step with the list.
 */
public class ChatRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MessagingChatView messagingChatView;
    private List<ChatMessage> messages;
    private MessagingChatViewPresenter presenter;
    /**
     * Directory that downloaded message images are written into, each file named by the string
     * form of its message's timestamp.
     */
    private File fileDirectory;
    /**
     * Result of the latest getItemViewType call, kept as a field, so a message that matches none
     * of the sender rules there returns the value from the previous call.
     */
    private int type;
    /**
     * True while a typing indicator entry is expected in the list. checkDuplicates sets it when it
     * accepts a "typing" message, and add or the end of animateExit clears it. While it is true,
     * checkDuplicates appends new messages after the indicator instead of removing it.
     */
    private boolean typing;
    /**
     * Adapter position of the indicator row as of its last bind; checkDuplicates removes the list
     * entry at this index and clearIndicator passes it to animateExit.
     */
    private int typingPosition;
    /**
     * Maps a timestamp string to a downloaded image file; the same key is used for lookup, for
     * insert after download and for the full-screen preview tap.
     */
    private HAMessagingImageCache imageCache;
    /**
     * Holder of the bound typing indicator, set in bindTypingIndicator and nulled once its entry
     * is removed; checkDuplicates treats a non-null value as meaning an indicator entry must first
     * be taken out of the list.
     */
    private RecyclerView.ViewHolder typingHolder;
    private Context context;

    /**
     * Stores every collaborator as given and loads nothing, so the list, cache and directory are
     * read only later, during binding and when messages are added.
     */
    public ChatRecyclerViewAdapter(List<ChatMessage> messages, MessagingChatView messagingChatView,
                                   MessagingChatViewPresenter presenter, Context context, HAMessagingImageCache imageCache, File fileDir) {
        this.messagingChatView = messagingChatView;
        this.messages = messages;
        this.presenter = presenter;
        this.context = context;
        this.imageCache = imageCache;
        fileDirectory = fileDir;
    }

    /**
     * Row for text messages whose sender is "entity" (view type 0): a card bubble with the message
     * text and a status line under it.
     */
    public class ProChatHolder extends RecyclerView.ViewHolder {


        private TextView message;
        private TextView statusText;
        private CardView messageCard;

        public ProChatHolder(View view) {
            super(view);
            message = view.findViewById(R.id.message);
            statusText = view.findViewById(R.id.status_text);
            messageCard = view.findViewById(R.id.messageCard);
        }

        /**
         * Colors the bubble by delivery status. "sent" gets the user bubble colors, map-address
         * links and a formatted timestamp. "pending" gets the sending colors and a sending label.
         * "not_sent" gets the error colors and a tappable try-again label. Each branch sets the
         * text before rerouting links, because getUrls reads the spans from the text already in
         * the view.
         */
        public void bindProChatHolder(final ProChatHolder holder, final ChatMessage message) {
            final SpannableString editedMessage = new SpannableString(message.getMessage());
            String status = message.getStatus();
            // c records which status matched; it keeps this initial value when the status is none
            // of the three strings, and then no branch below runs.
            char c = 65535;
            // Each hash-code case is confirmed with equals, because different strings can share a
            // hash; c ends as 0 for "sent", 1 for "pending" and 2 for "not_sent".
            switch (status.hashCode()) {
                case -682587753:
                    if (status.equals("pending")) {
                        c = 1;
                        break;
                    }
                    break;
                case 3526552:
                    if (status.equals("sent")) {
                        c = 0;
                        break;
                    }
                    break;
                case 1576511876:
                    if (status.equals("not_sent")) {
                        c = 2;
                        break;
                    }
                    break;
            }
            if (c != 0) {
                if (c != 1) {
                    if (c == 2) {
                        // Each theme attribute is resolved to a color resource id and then to a
                        // color, so the error palette follows whichever theme the context carries.
                        TypedValue errorChatAttrValue = new TypedValue();
                        context.getTheme().resolveAttribute(R.attr.errorChatBubbleBackground, errorChatAttrValue, true);
                        holder.messageCard.setCardBackgroundColor(context.getResources().getColor(errorChatAttrValue.resourceId));
                        TypedValue textChatAttrValue = new TypedValue();
                        context.getTheme().resolveAttribute(R.attr.errorChatBubbleTextColor, textChatAttrValue, true);
                        holder.message.setTextColor(context.getResources().getColor(textChatAttrValue.resourceId));
                        TypedValue senderTextAttrValue = new TypedValue();
                        context.getTheme().resolveAttribute(R.attr.errorTagTextColor, senderTextAttrValue, true);
                        holder.statusText.setTextColor(context.getResources().getColor(senderTextAttrValue.resourceId));
                        holder.message.setText(editedMessage);
                        // getUrls returns the URLSpans now in the shown text. Each one is replaced
                        // below by a ClickableSpan over the same range, so a tap reaches
                        // handleClick for logging and intent routing instead of the span's own
                        // opening of the URL.
                        URLSpan[] spans = holder.message.getUrls();
                        if (spans.length > 0) {
                            SpannableStringBuilder stripper = new SpannableStringBuilder
                                    (holder.message.getText());
                            for (final URLSpan span : spans) {
                                // Start and end are read before removeSpan, because once a span is
                                // removed the builder no longer reports a position for it.
                                int start = stripper.getSpanStart(span);
                                int end = stripper.getSpanEnd(span);
                                ClickableSpan clickable = new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {
                                        handleClick(span);
                                    }
                                };
                                stripper.removeSpan(span);
                                stripper.setSpan(clickable, start, end, 0);
                            }
                            // LinkMovementMethod is what passes taps on the text to the
                            // ClickableSpans; without it the spans are drawn but never clicked.
                            holder.message.setMovementMethod(LinkMovementMethod.getInstance());
                            holder.message.setText(stripper);
                        }
                        // A tap on the try-again label shows the sending text at once and asks the
                        // presenter to resend this message; the bubble colors are not changed here
                        // and wait for a later status update or rebind.
                        holder.statusText.setText(getTryAgainText(ChatRecyclerViewAdapter.this.context));
                        holder.statusText.setOnClickListener(view -> {
                            holder.statusText.setText(R.string.sending_chat);
                            ChatRecyclerViewAdapter.this.presenter.tryMessageAgain(message);
                        });
                        // New wrap-content params with zero margins replace whatever margins the
                        // message view had, including any left from an earlier bind of this
                        // recycled holder.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, 0, 0);
                        holder.message.setLayoutParams(params);
                    }
                } else {
                    // Pending: sending bubble color with the user text color and a sending label.
                    // The click listener is cleared because a recycled holder may still carry the
                    // retry listener of a not_sent message.
                    TypedValue sendingChatAttrValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.sendingBubbleColor, sendingChatAttrValue, true);
                    holder.messageCard.setCardBackgroundColor(context.getResources().getColor(sendingChatAttrValue.resourceId));
                    TypedValue userTextAttrValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.userChatBubbleTextColor, userTextAttrValue, true);
                    holder.message.setTextColor(context.getResources().getColor(userTextAttrValue.resourceId));
                    TypedValue senderTextAttrValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.sendingTagTextColor, senderTextAttrValue, true);
                    holder.statusText.setTextColor(context.getResources().getColor(senderTextAttrValue.resourceId));
                    holder.statusText.setText(R.string.sending_chat);
                    holder.statusText.setOnClickListener(null);
                    holder.message.setText(editedMessage);
                    URLSpan[] spans = holder.message.getUrls();
                    if (spans.length > 0) {
                        SpannableStringBuilder stripper = new SpannableStringBuilder
                                (holder.message.getText());
                        for (final URLSpan span : spans) {
                            int start = stripper.getSpanStart(span);
                            int end = stripper.getSpanEnd(span);
                            ClickableSpan clickable = new ClickableSpan() {
                                @Override
                                public void onClick(View view) {
                                    handleClick(span);
                                }
                            };
                            stripper.removeSpan(span);
                            stripper.setSpan(clickable, start, end, 0);
                        }
                        holder.message.setMovementMethod(LinkMovementMethod.getInstance());
                        holder.message.setText(stripper);
                    }
                }
            } else {
                // Sent: user bubble colors, and a timestamp in the status line in place of any
                // sending or retry label, with the retry listener cleared.
                TypedValue userChatAttrValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.userChatBubbleBackground, userChatAttrValue, true);
                holder.messageCard.setCardBackgroundColor(context.getResources().getColor(userChatAttrValue.resourceId));
                TypedValue textAttrValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.userChatBubbleTextColor, textAttrValue, true);
                holder.message.setTextColor(context.getResources().getColor(textAttrValue.resourceId));
                holder.statusText.setTextColor(ContextCompat.getColor(messagingChatView.getContext(), R.color.gray2));
                TypedValue tagTextAttrValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.successTagTextColor, tagTextAttrValue, true);
                // The pattern gives short weekday, short month, day of month, a literal '@', then
                // 12-hour time with AM/PM.
                String dateText = DateUtility.Util.getInstance().getDateUtility().formatDate(message.getTimeStamp(), "EEE, MMM d '@' h:mm a");
                holder.statusText.setText(dateText);
                holder.statusText.setOnClickListener(null);
                holder.statusText.setTextColor(context.getResources().getColor(tagTextAttrValue.resourceId));
                holder.message.setVisibility(View.VISIBLE);
                // Only this branch runs Linkify for map addresses, so only sent messages get geo:
                // links added; the spans it adds are URLSpans that the loop below reroutes to
                // handleClick.
                Linkify.addLinks(editedMessage, Linkify.MAP_ADDRESSES);
                holder.message.setText(editedMessage);
                URLSpan[] spans = holder.message.getUrls();
                if (spans.length > 0) {
                    SpannableStringBuilder stripper = new SpannableStringBuilder
                            (holder.message.getText());
                    for (final URLSpan span : spans) {
                        int start = stripper.getSpanStart(span);
                        int end = stripper.getSpanEnd(span);
                        ClickableSpan clickable = new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                handleClick(span);
                            }
                        };
                        stripper.removeSpan(span);
                        stripper.setSpan(clickable, start, end, 0);
                    }
                    holder.message.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.message.setText(stripper);
                }
            }
        }
    }

    /**
     * Row for text messages whose sender is "otherUser" (view type 1), with the same card, text
     * and status views as ProChatHolder.
     */
    public class ConsChatHolder extends RecyclerView.ViewHolder {

        private TextView message;
        private TextView statusText;
        private CardView messageCard;

        public ConsChatHolder(View view) {
            super(view);
            message = view.findViewById(R.id.message);
            statusText = view.findViewById(R.id.status_text);
            messageCard = view.findViewById(R.id.messageCard);
        }

        /**
         * Colors and sets the text, reroutes any links, and shows the timestamp in the status
         * line. On the first bind of a message it slides the card in with runEnterAnimation; later
         * binds only make the views visible.
         */
        public void bindConsChatHolder(final ConsChatHolder holder, final ChatMessage message) {
            TypedValue recipientChatTextAttrValue = new TypedValue();
            TypedValue tagTextAttrValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.recipientChatBubbleTextColor, recipientChatTextAttrValue, true);
            SpannableString editedMessage = new SpannableString(message.getMessage());
            holder.message.setTextColor(context.getResources().getColor(recipientChatTextAttrValue.resourceId));
            holder.message.setText(editedMessage);
            // Links are rerouted the same way as in ProChatHolder: each URLSpan is swapped for a
            // ClickableSpan over the same range that calls handleClick.
            final URLSpan[] spans = holder.message.getUrls();
            if (spans.length > 0) {
                SpannableStringBuilder stripper = new SpannableStringBuilder
                        (holder.message.getText());
                for (final URLSpan span : spans) {
                    int start = stripper.getSpanStart(span);
                    int end = stripper.getSpanEnd(span);
                    ClickableSpan clickable = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            handleClick(span);
                        }
                    };
                    stripper.removeSpan(span);
                    stripper.setSpan(clickable, start, end, 0);
                }
                holder.message.setMovementMethod(LinkMovementMethod.getInstance());
                holder.message.setText(stripper);
            }
            // The status line is shown in every bind, since the timestamp is set on it below.
            holder.statusText.setVisibility(View.VISIBLE);
            context.getTheme().resolveAttribute(R.attr.successTagTextColor, tagTextAttrValue, true);
            holder.statusText.setTextColor(context.getResources().getColor(tagTextAttrValue.resourceId));
            String dateText = DateUtility.Util.getInstance().getDateUtility().formatDate(message.getTimeStamp(), "EEE, MMM d '@' h:mm a");
            holder.statusText.setText(dateText);
            // runEnterAnimation calls setAnimated(true), so the slide plays once per message even
            // when the row is recycled and bound again.
            if (!message.wasAnimated()) {
                // 12dp is turned into pixels for the screen density: at density 2.0 that is 24px.
                // With the card's right coordinate at 300px, the card gets a left margin of -300
                // and is then moved by translationX to 324. Its final spot is 24px right of where
                // a zero-margin layout would put it, and 24px is also its top margin.
                float marginPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, messagingChatView.getResources().getDisplayMetrics());
                String topMargin = String.valueOf(Math.round(marginPx));
                String leftMargin = String.valueOf(holder.messageCard.getRight() + Math.round(marginPx));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The negative left margin shifts the card left by its own right coordinate, which
                // is where the slide starts from.
                params.setMargins(-holder.messageCard.getRight(), Integer.valueOf(topMargin), 0, 0);
                holder.messageCard.setLayoutParams(params);
                runEnterAnimation(holder.messageCard, message, Integer.valueOf(leftMargin));
            } else {
                holder.message.setVisibility(View.VISIBLE);
                holder.messageCard.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Static nested class, so every collaborator comes in through bindImageHolder's parameters; it
     * serves both view types 3 and 4, which differ only in the layout inflated.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private ProgressBar spinner;

        private TextView status;
        private ImageView error;
        /**
         * Message this holder was last bound to. Download callbacks compare it by identity so they
         * don't draw into a holder that has since been rebound to another message.
         */
        private ChatMessage boundMessage;

        public ImageHolder(View view) {
            super(view);
            image = view.findViewById(R.id.messaging_image);
            spinner = view.findViewById(R.id.img_spinner);
            status = view.findViewById(R.id.status_text);
            error = view.findViewById(R.id.error_image);
        }

        /**
         * Clears the error icon and status listener left by an earlier bind and sets the status
         * line the same way as the text rows. It then picks an image source in this order: the
         * message's image URI, a cached file for its timestamp, or a download. After a download
         * the alpha follows the status parameter rather than the message's own field, which lets
         * updateStatus pass a new status.
         */
        public void bindImageHolder(final ImageHolder holder, final ChatMessage chatMessage,final HAMessagingImageCache imageCache, final MessagingChatView messagingChatView, final Context context, final MessagingChatViewPresenter presenter, final String status, final File fileDirectory){


            new SpannableString(chatMessage.getMessage());
            // Set before any download starts, so the callbacks can tell whether this holder still
            // shows this message when they fire.
            holder.boundMessage = chatMessage;
            holder.error.setVisibility(View.GONE);
            holder.status.setOnClickListener(null);
            String message = chatMessage.getStatus();
            char c = 65535;
            switch (message.hashCode()) {
                case -682587753:
                    if (message.equals("pending")) {
                        c = 1;
                        break;
                    }
                    break;
                case 3526552:
                    if (message.equals("sent")) {
                        c = 0;
                        break;
                    }
                    break;
                case 1576511876:
                    if (message.equals("not_sent")) {
                        c = 2;
                        break;
                    }
                    break;
            }
            // Same branch mapping as the text rows: "sent" shows the timestamp, "pending" the
            // sending label, "not_sent" the try-again label with a resend tap.
            if (c != 0) {
                if (c != 1) {
                    if (c == 2) {
                        TypedValue tagTextAttrValue = new TypedValue();
                        context.getTheme().resolveAttribute(R.attr.errorTagTextColor, tagTextAttrValue, true);
                        holder.status.setTextColor(context.getResources().getColor(tagTextAttrValue.resourceId));
                        holder.status.setText(getTryAgainText(context));
                        holder.status.setOnClickListener(view -> {
                            holder.status.setText(R.string.sending_chat);
                            presenter.tryMessageAgain(chatMessage);
                        });
                    }
                } else {
                    TypedValue tagTextAttrValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.sendingTagTextColor, tagTextAttrValue, true);
                    holder.status.setTextColor(context.getResources().getColor(tagTextAttrValue.resourceId));
                    holder.status.setText(R.string.sending_chat);
                }
            } else {
                holder.status.setTextColor(ContextCompat.getColor(messagingChatView.getContext(), R.color.gray2));
                TypedValue tagTextAttrValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.successTagTextColor, tagTextAttrValue, true);
                String dateText = DateUtility.Util.getInstance().getDateUtility().formatDate(chatMessage.getTimeStamp(), "EEE, MMM d '@' h:mm a");
                holder.status.setText(dateText);
                holder.status.setTextColor(context.getResources().getColor(tagTextAttrValue.resourceId));
            }
            // When the message has its own image URI it is loaded directly and drawn at half alpha
            // unless its stored status is "sent".
            if (chatMessage.getImageUri() != null) {
                picassoImageFromUri(chatMessage, holder, context);
                if (chatMessage.getStatus().equals("sent")) {
                    holder.image.setAlpha(1.0F);
                } else {
                    holder.image.setAlpha(0.5F);
                }
            } else if (imageCache.retrieveImageFileFromCache(chatMessage.getTimeStamp().toString()) != null) {
                Glide.with(context).load(imageCache.retrieveImageFileFromCache(chatMessage.getTimeStamp().toString())).into(holder.image);
            } else {

                // The download goes into memory first. On success it is written to fileDirectory
                // under the timestamp name and added to the cache, so later binds of this message
                // take the cache branch instead of downloading again.
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                chatMessage.getMedia().download(out,new StatusListener() {
                    @Override
                    public void onSuccess() {
                        byte[] outFile = out.toByteArray();
                        File image = new File(fileDirectory,chatMessage.getTimeStamp().toString());
                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(image);
                            fileOutputStream.write(outFile);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            imageCache.addFileToCache(chatMessage.getTimeStamp().toString(),image);
                            // The file is cached either way, but it is only drawn if the holder
                            // still belongs to this message; otherwise a recycled row would show
                            // another message's image.
                            if (holder.boundMessage == chatMessage) {
                                Glide.with(context).load(image).into(holder.image);
                            }
                        } catch (IOException e) {
                            // A write failure reuses onError to show the reload prompt, again only
                            // when the holder still shows this message.
                            if (holder.boundMessage == chatMessage) {
                                onError(null);
                            }
                        } finally {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                        // Alpha uses the status argument given to this bind: 1.0 for "sent", 0.5
                        // for anything else.
                        if (status.equals("sent")) {
                            holder.image.setAlpha(1.0F);
                        } else {
                            holder.image.setAlpha(0.5F);
                        }



                    }

                    @Override
                    public void onError(ErrorInfo errorInfo) {


                        // Shows the error icon and the reload text, and sets a row click listener
                        // that reruns this bind with the same arguments, which tries the download
                        // again if the file is still not cached. The callback runs after the bind
                        // has returned, so this listener replaces the preview listener set at the
                        // end of the bind.
                        holder.error.setVisibility(View.VISIBLE);
                        holder.status.setText("Tap to reload image.");
                        holder.itemView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                bindImageHolder(holder,chatMessage,imageCache,messagingChatView,context,presenter,status,fileDirectory);
                            }
                        });

                    }
                }, new ProgressListener() {
                    @Override
                    public void onStarted() {
                        // The spinner is shown when the transfer starts and hidden when it
                        // completes; byte progress is ignored.
                        holder.spinner.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onProgress(long l) {

                    }

                    @Override
                    public void onCompleted(String s) {
                        holder.spinner.setVisibility(View.GONE);
                    }
                });
            }
            // Tapping the row passes the cached file for this timestamp to the presenter; while a
            // download is still running, the lookup can return null.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    presenter.showImageViaCallbacks(imageCache.retrieveImageFileFromCache(chatMessage.getTimeStamp().toString()));
                }
            });

        }
        /**
         * Loads the message's image URI into the holder's image view with Glide.
         */
        private void picassoImageFromUri(ChatMessage message, ImageHolder holder, Context context) {
            Glide.with(context).load(message.getImageUri()).into(holder.image);
        }
    }

    /**
     * Row for the "typing" sender (view type 2), holding a frame into which the animated indicator
     * view is added.
     */
    public class IndicatorHolder extends RecyclerView.ViewHolder {

        private FrameLayout typingIndicator;

        public IndicatorHolder(View view) {
            super(view);
            typingIndicator = view.findViewById(R.id.typing_indicator);
        }

        /**
         * On the first bind of this message it adds a new ChatTypingIndicator to the frame, calls
         * init on it and slides the frame in. Later binds only make it visible. Each bind records
         * the holder and position for the exit logic.
         */
        public void bindTypingIndicator(final IndicatorHolder holder, ChatMessage message, int position) {
            if (!message.wasAnimated()) {
                ChatTypingIndicator indicator = new ChatTypingIndicator(messagingChatView.getContext());
                holder.typingIndicator.addView(indicator);
                indicator.init();
                Animation animation = AnimationUtils.loadAnimation(messagingChatView.getContext(), R.anim.slide_in_left);
                animation.setInterpolator(new OvershootInterpolator());
                // The slide-in waits 500 ms, then runs 800 ms with an overshoot at the end.
                animation.setStartOffset(500L);
                animation.setDuration(800L);
                holder.typingIndicator.startAnimation(animation);
                // Marked animated so a rebind of the same message doesn't add a second indicator
                // view to the frame.
                message.setAnimated(true);
                holder.typingIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.typingIndicator.setVisibility(View.VISIBLE);
            }
            // Updated on every bind so clearIndicator and checkDuplicates work from the
            // indicator's latest holder and position.
            typingHolder = holder;
            typingPosition = position;
        }
    }

    /**
     * Maps sender and media to a view type: "entity" text 0, "otherUser" text 1, "typing" 2,
     * "entity" media 3, "otherUser" media 4. Example: an "otherUser" message with a media
     * attachment fails the first three checks and matches the fifth, giving 4. With a null list it
     * returns 0.
     */
    public int getItemViewType(int position) {
        if (messages != null) {
            ChatMessage message = messages.get(position);
            if (message != null) {
                // The checks are separate ifs rather than else-ifs, but the five conditions cannot
                // overlap, so at most one of them assigns type.
                if (message.getSender().equals("entity") && !messageHasMedia(message)) {
                    type = 0;
                }
                if (message.getSender().equals("otherUser") && !messageHasMedia(message)) {
                    type = 1;
                }
                if (message.getSender().equals("typing")) {
                    type = 2;
                }
                if (message.getSender().equals("entity") && messageHasMedia(message)) {
                    type = 3;
                }
                if (message.getSender().equals("otherUser") && messageHasMedia(message)) {
                    type = 4;
                }
            }
        } else {
            type = 0;
        }
        return type;
    }

    /**
     * A message counts as media when it has a local image path or a chat media object; either one
     * alone is enough.
     */
    private boolean messageHasMedia(ChatMessage message) {
        return message.getImagePath() != null || message.getMedia() != null;
    }

    /**
     * Each view type from getItemViewType maps to one layout. Types 3 and 4 both build an
     * ImageHolder, from the user and recipient image layouts. Any other type returns null.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ProChatHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_user, parent, false));
            case 1:
                return new ConsChatHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_recipient, parent, false));
            case 2:
                return new IndicatorHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_indicator, parent, false));
            case 3:
                return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_img_user, parent, false));
            case 4:
                return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_img_recipient, parent, false));
        }
        return null;
    }

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // A null body is replaced by an empty string in the stored message before binding, because
        // the text holders build a SpannableString from it.
        final ChatMessage message = messages.get(position);
        if (message.getMessage() == null) {
            message.setMessage("");
        }
        // Dispatch is by holder class. The four classes are distinct, so exactly one bind method
        // runs for any holder this adapter created.
        if (holder instanceof ConsChatHolder) {
            final ConsChatHolder consHolder = (ConsChatHolder) holder;
            consHolder.bindConsChatHolder(consHolder,message);
        }
        if (holder instanceof ProChatHolder) {
            final ProChatHolder proHolder = (ProChatHolder)holder;
            proHolder.bindProChatHolder(proHolder,message);
        }
        if (holder instanceof IndicatorHolder) {
            IndicatorHolder indicatorHolder = (IndicatorHolder)holder;
            indicatorHolder.bindTypingIndicator(indicatorHolder,message, position);
        }
        if (holder instanceof ImageHolder) {
            final ImageHolder imageHolder = (ImageHolder)holder;

            // The message's current status is passed as the status argument, so the image alpha
            // after a download matches it.
            imageHolder.bindImageHolder(imageHolder,message,imageCache,messagingChatView,context,presenter,message.getStatus(),fileDirectory);
        }

    }

    /**
     * Animates translationX from the view's current value to endPos over 800 ms with an overshoot
     * and makes the view visible as it starts. Both sender branches set up the same animation.
     * Marking the message animated is what stops ConsChatHolder from replaying the slide on
     * rebind.
     */
    private void runEnterAnimation(View target, ChatMessage chatMessage, int endPos) {
        if (chatMessage.getSender().equals("entity")) {
            ObjectAnimator mover = ObjectAnimator.ofFloat(target, "translationX", new float[]{endPos});
            mover.setDuration(800);
            Interpolator overshootInterpolator = new OvershootInterpolator();
            mover.setInterpolator(overshootInterpolator);
            target.setVisibility(View.VISIBLE);
            mover.start();
        } else {
            ObjectAnimator mover = ObjectAnimator.ofFloat(target, "translationX", new float[]{endPos});
            mover.setDuration(800);
            Interpolator overshootInterpolator = new OvershootInterpolator();
            mover.setInterpolator(overshootInterpolator);
            target.setVisibility(View.VISIBLE);
            mover.start();
        }
        chatMessage.setAnimated(true);
    }

    /**
     * Slides the indicator view out. When the animation ends, it removes the typing entry at the
     * given position if it is still there, refreshes the whole list, and clears the typing state.
     */
    private void animateExit(View target, final int position) {
        Animation animation = AnimationUtils.loadAnimation(messagingChatView.getContext(), R.anim.slide_out_left);
        target.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The entry may already be gone, because checkDuplicates removes the indicator
                // entry as soon as a real message arrives, before this animation ends. That is why
                // both the index bound and the sender are checked before removing.
                if (position < ChatRecyclerViewAdapter.this.messages.size()
                        && ChatRecyclerViewAdapter.this.messages.get(position).getSender().equals("typing")) {
                    ChatRecyclerViewAdapter.this.messages.remove(position);
                    typingHolder = null;
                }
                // A full refresh runs whether or not an entry was removed here, so the views match
                // the list after any earlier removal.
                notifyDataSetChanged();
                if (typing) {
                    typing = false;
                    typingHolder = null;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public int getItemCount() {
        // Count is simply the list size; the typing indicator is an ordinary list entry and is
        // counted like any message.
        return messages.size();
    }

    /**
     * Drops a message whose timestamp equals one already in the list; otherwise appends it.
     * Example: list [A, typing], typing false, typingHolder set, new message B. The entry at
     * typingPosition (1) is removed, then B is appended and reported at index 1, giving [A, B].
     */
    private void checkDuplicates(ChatMessage message) {
        boolean isDuplicate = false;
        for (ChatMessage currentMessage : this.messages) {
            if (message.getTimeStamp().equals(currentMessage.getTimeStamp())) {
                isDuplicate = true;
                break;
            }
        }
        if (!isDuplicate) {
            // A "typing" message sets the flag before insertion, so it takes the append branch and
            // is never used to replace an existing indicator.
            if (message.getSender().equals("typing")) {
                typing = true;
            }
            if (typing) {
                // While typing, new entries go after the indicator and the indicator entry is left
                // in place.
                messages.add(message);
                notifyItemInserted(messages.size() - 1);
            } else {
                if (typingHolder != null) {
                    // Assumes the indicator entry still sits at typingPosition as recorded at its
                    // last bind; the full refresh then rebinds every row after the removal.
                    messages.remove(typingPosition);
                    typingHolder = null;
                    notifyDataSetChanged();
                }
                messages.add(message);
                notifyItemInserted(messages.size() - 1);
            }
        }
    }

    /**
     * Finds the message with the same timestamp, stores the new status and, if its row is on
     * screen, restyles that row in place rather than notifying the adapter. If the thread or the
     * holder is null it returns, and the stored status shows on the row's next bind.
     */
    public void updateStatus(ChatMessage message, String newStatus) {
        for (ChatMessage currentMessage : messages) {
            if (currentMessage.getMessage() == null) {
                currentMessage.setMessage("");
            }
            if (currentMessage.getTimeStamp().equals(message.getTimeStamp())) {
                currentMessage.setStatus(newStatus);
                int i = messages.indexOf(currentMessage);
                RecyclerView recyclerView = messagingChatView.getMessageThread();
                if (recyclerView == null) {
                    return;
                }
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
                if (holder == null) {
                    return;
                }
                // c starts at 0, which means "sent". "pending" sets 1, and any other string,
                // "not_sent" included, sets 65535 and gets the error styling.
                char c = 0;
                // Text rows are restyled through views found by id. Media rows are fully rebound
                // through bindImageHolder with the new status, and then get their card color and
                // status text set again.
                if (!messageHasMedia(currentMessage)) {
                    switch (newStatus.hashCode()) {
                        case -682587753:
                            if (newStatus.equals("pending")) {
                                c = 1;
                                break;
                            }
                            c = 65535;
                            break;
                        case 3526552:
                            if (newStatus.equals("sent")) {
                                break;
                            }
                            c = 65535;
                            break;
                        default:
                            c = 65535;
                            break;
                    }
                    if (c != 0) {
                        if (c != 1) {
                            // Error styling matches bindProChatHolder's not_sent branch: error
                            // bubble, text and tag colors plus the try-again label.
                            TypedValue cardAttrValue = new TypedValue();
                            CardView card = holder.itemView.findViewById(R.id.messageCard);
                            context.getTheme().resolveAttribute(R.attr.errorChatBubbleBackground, cardAttrValue, true);
                            card.setCardBackgroundColor(context.getResources().getColor(cardAttrValue.resourceId));
                            TypedValue textAttrValue = new TypedValue();
                            TextView textHolder = holder.itemView.findViewById(R.id.message);
                            context.getTheme().resolveAttribute(R.attr.errorChatBubbleTextColor, textAttrValue, true);
                            textHolder.setTextColor(context.getResources().getColor(textAttrValue.resourceId));
                            TypedValue tagAttrValue = new TypedValue();
                            TextView statusText = holder.itemView.findViewById(R.id.status_text);
                            context.getTheme().resolveAttribute(R.attr.errorTagTextColor, tagAttrValue, true);
                            statusText.setTextColor(context.getResources().getColor(tagAttrValue.resourceId));
                            statusText.setText(getTryAgainText(context));
                            // The retry listener resends the message given to this method, whereas
                            // the styling above used the list entry with the same timestamp.
                            statusText.setOnClickListener(view -> {
                                statusText.setText(R.string.sending_chat);
                                presenter.tryMessageAgain(message);
                            });
                        } else {
                            // Pending styling matches bindProChatHolder's pending branch, with the
                            // sending label in the status line.
                            TypedValue cardAttrValue = new TypedValue();
                            CardView card = holder.itemView.findViewById(R.id.messageCard);
                            context.getTheme().resolveAttribute(R.attr.sendingBubbleColor, cardAttrValue, true);
                            card.setCardBackgroundColor(context.getResources().getColor(cardAttrValue.resourceId));
                            TypedValue textAttrValue = new TypedValue();
                            TextView textHolder = holder.itemView.findViewById(R.id.message);
                            context.getTheme().resolveAttribute(R.attr.userChatBubbleTextColor, textAttrValue, true);
                            textHolder.setTextColor(context.getResources().getColor(textAttrValue.resourceId));
                            currentMessage.setStatus(newStatus);
                            TypedValue tagAttrValue = new TypedValue();
                            TextView statusText = holder.itemView.findViewById(R.id.status_text);
                            context.getTheme().resolveAttribute(R.attr.sendingTagTextColor, tagAttrValue, true);
                            statusText.setText(R.string.sending_chat);
                            statusText.setTextColor(context.getResources().getColor(tagAttrValue.resourceId));
                        }
                    } else {
                        // Sent styling restores the user bubble colors and replaces the status
                        // line with the formatted timestamp.
                        TypedValue cardAttrValue = new TypedValue();
                        CardView card = holder.itemView.findViewById(R.id.messageCard);
                        context.getTheme().resolveAttribute(R.attr.userChatBubbleBackground, cardAttrValue, true);
                        card.setCardBackgroundColor(context.getResources().getColor(cardAttrValue.resourceId));
                        TypedValue textAttrValue = new TypedValue();
                        TextView textHolder = holder.itemView.findViewById(R.id.message);
                        context.getTheme().resolveAttribute(R.attr.userChatBubbleTextColor, textAttrValue, true);
                        textHolder.setTextColor(context.getResources().getColor(textAttrValue.resourceId));
                        currentMessage.setStatus(newStatus);
                        TypedValue value = new TypedValue();
                        TextView statusText = holder.itemView.findViewById(R.id.status_text);
                        String dateText = DateUtility.Util.getInstance().getDateUtility().formatDate(currentMessage.getTimeStamp(), "EEE, MMM d '@' h:mm a");
                        statusText.setText(dateText);
                        context.getTheme().resolveAttribute(R.attr.successTagTextColor, value, true);
                        statusText.setTextColor(context.getResources().getColor(value.resourceId));
                    }
                } else {
                    switch (newStatus.hashCode()) {
                        case -682587753:
                            if (newStatus.equals("pending")) {
                                c = 1;
                                break;
                            }
                            c = 65535;
                            break;
                        case 3526552:
                            if (newStatus.equals("sent")) {
                                break;
                            }
                            c = 65535;
                            break;
                        default:
                            c = 65535;
                            break;
                    }
                    if (c != 0) {
                        if (c != 1) {
                            TypedValue cardAttrValue = new TypedValue();
                            CardView card = holder.itemView.findViewById(R.id.messageCard);
                            context.getTheme().resolveAttribute(R.attr.errorChatBubbleBackground, cardAttrValue, true);
                            card.setCardBackgroundColor(context.getResources().getColor(cardAttrValue.resourceId));
                            // Media messages from "entity" or "otherUser" get view type 3 or 4,
                            // and both are built as ImageHolder, which is what lets this cast
                            // hold.
                            ImageHolder imageHolder = (ImageHolder)holder;
                            // Rebinding with newStatus sets the image alpha for the new status and
                            // resets the error icon; the lines after it then set the status text
                            // again.
                            imageHolder.bindImageHolder(imageHolder,currentMessage,imageCache,messagingChatView,context,presenter,newStatus,fileDirectory);
                            TypedValue value = new TypedValue();
                            TextView statusText = holder.itemView.findViewById(R.id.status_text);
                            context.getTheme().resolveAttribute(R.attr.errorTagTextColor, value, true);
                            statusText.setTextColor(context.getResources().getColor(value.resourceId));
                            statusText.setText(getTryAgainText(context));
                            statusText.setOnClickListener(view -> {
                                statusText.setText(R.string.sending_chat);
                                presenter.tryMessageAgain(message);
                            });
                        } else {
                            TypedValue cardAttrValue = new TypedValue();
                            CardView card = holder.itemView.findViewById(R.id.messageCard);
                            context.getTheme().resolveAttribute(R.attr.sendingBubbleColor, cardAttrValue, true);
                            card.setCardBackgroundColor(context.getResources().getColor(cardAttrValue.resourceId));
                            ImageHolder imageHolder = (ImageHolder)holder;
                            imageHolder.bindImageHolder(imageHolder,currentMessage,imageCache,messagingChatView,context,presenter,newStatus,fileDirectory);
                            TypedValue value = new TypedValue();
                            TextView statusText = holder.itemView.findViewById(R.id.status_text);
                            context.getTheme().resolveAttribute(R.attr.sendingTagTextColor, value, true);
                            statusText.setText(R.string.sending_chat);
                            statusText.setTextColor(context.getResources().getColor(value.resourceId));
                        }
                    } else {
                        TypedValue cardAttrValue = new TypedValue();
                        CardView card = holder.itemView.findViewById(R.id.messageCard);
                        context.getTheme().resolveAttribute(R.attr.userChatBubbleBackground, cardAttrValue, true);
                        card.setCardBackgroundColor(context.getResources().getColor(cardAttrValue.resourceId));
                        ImageHolder imageHolder = (ImageHolder)holder;
                        // Rebinding with "sent" gives full alpha on any later download and a
                        // timestamp status line.
                        imageHolder.bindImageHolder(imageHolder,currentMessage,imageCache,messagingChatView,context,presenter,newStatus,fileDirectory);
                        TypedValue value = new TypedValue();
                        TextView statusText = holder.itemView.findViewById(R.id.status_text);
                        String dateText = DateUtility.Util.getInstance().getDateUtility().formatDate(currentMessage.getTimeStamp(), "EEE, MMM d '@' h:mm a");
                        statusText.setText(dateText);
                        context.getTheme().resolveAttribute(R.attr.successTagTextColor, value, true);
                        statusText.setTextColor(context.getResources().getColor(value.resourceId));
                    }
                }
            }
        }
    }

    /**
     * Routes a tapped link by substring, checked in order: "tel:" opens the dialer, "mailto:"
     * opens SENDTO, "geo:" opens a map view, and anything else opens a VIEW intent. Each route
     * first logs its tap type with the presenter. Because the checks use contains, a URL with
     * "tel:" anywhere in it goes to the dialer.
     */
    private void handleClick(URLSpan url) {
        String tel;
        if (url.getURL().contains("tel:")) {
            presenter.logPhoneTap();
            tel = url.getURL();
            Intent callingIntent = new Intent("android.intent.action.DIAL");
            callingIntent.setData(Uri.parse(tel));
            messagingChatView.startNewActivity(callingIntent);
        } else if (url.getURL().contains("mailto:")) {
            presenter.logEmailTap();
            tel = url.getURL();
            Intent emailIntent = new Intent("android.intent.action.SENDTO");
            emailIntent.setData(Uri.parse(tel));
            messagingChatView.startNewActivity(emailIntent);
        } else if (url.getURL().contains("geo:")) {
            presenter.logAddressTap();
            tel = url.getURL();
            Uri gmmIntentUri = Uri.parse(tel);
            Intent mapIntent = new Intent("android.intent.action.VIEW");
            mapIntent.setData(gmmIntentUri);
            // The map intent starts only when some installed activity can handle it. The other
            // three intents are passed to messagingChatView without that check.
            if (mapIntent.resolveActivity(messagingChatView.getContext().getPackageManager()) != null) {
                messagingChatView.startNewActivity(mapIntent);
            }
        } else {
            presenter.logUrlTap();
            tel = url.getURL();
            Intent browserIntent = new Intent("android.intent.action.VIEW");
            browserIntent.setData(Uri.parse(tel));
            messagingChatView.startNewActivity(browserIntent);
        }
    }

    /**
     * Empties the shared list and refreshes every row; typing, typingHolder and typingPosition are
     * left as they were.
     */
    public void clear() {
        messages.clear();
        notifyDataSetChanged();
    }

    /**
     * Starts the exit animation only when typing is set and a bound indicator holder exists; the
     * list entry itself is removed later, when the animation ends.
     */
    public void clearIndicator() {
        if (typing && typingHolder != null && typingHolder.itemView != null) {
            animateExit(typingHolder.itemView, typingPosition);
        }
    }

    /**
     * Puts a batch at the front in its own order and reports positions 0 to count-1 as inserted.
     * Example: list [C, D] with batch [A, B] becomes [A, B, C, D]. synchronized only serializes
     * addAll calls with each other; no other method here takes the lock.
     */
    public synchronized void addAll(List<ChatMessage> mc) {
        int count = mc.size();
        messages.addAll(0, mc);
        notifyItemRangeInserted(0, count);
    }

    /**
     * Entry point for new messages. During typing, an "otherUser" message first starts the
     * indicator's exit, then is inserted. clearIndicator tests typing, so it has to run before the
     * flag is cleared. While typing stays true, only "entity" messages get through, and a further
     * "typing" message is dropped.
     */
    public void add(ChatMessage message) {
        if (typing && message.getSender().equals("otherUser")) {
            clearIndicator();
            typing = false;
        }
        if (!typing || message.getSender().equals("entity")) {
            checkDuplicates(message);
        }
    }

    /**
     * Same effect as clear: the shared list is emptied and every row refreshed.
     */
    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    /**
     * Builds the undelivered label and colors it with the theme's try-again color from character
     * 12 to the end. The string resource has to be at least 12 characters long, or setSpan throws.
     */
    private static SpannableStringBuilder getTryAgainText(Context context) {
        TypedValue tryAgainColor = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.tryAgainTextColor, tryAgainColor, true);
        SpannableStringBuilder builder = new SpannableStringBuilder(context.getResources().getString(R.string.undelivered_try_again));
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(tryAgainColor.resourceId)), 12, builder.length(), 18);
        return builder;
    }
}
