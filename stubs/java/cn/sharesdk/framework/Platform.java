// Stand-in for ShareSDK's cn.sharesdk.framework.Platform (MobTech ShareSDK), written from the app's
// callers.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * A share target. Plain share stand-in: {@link #share(ShareParams)} hands the page's title, text
 * and link to the platform's client app through the system share intent
 * ({@link Intent#ACTION_SEND}, {@code text/plain}, limited to the client's package). The outcome
 * goes to the {@link PlatformActionListener} after {@code share} has returned: {@code onComplete}
 * (result: the title, text and url handed over) when the client took the share, {@code onError}
 * when the client is not installed or would not start. The client reports nothing back, so a
 * share is never cancelled from here.
 */
public abstract class Platform {

    public static final int SHARE_WEBPAGE = 1;

    /** The action code passed to the listener for a share. */
    private static final int ACTION_SHARE = 1;

    private final String name;
    private final String clientPackage;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    protected Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(final ShareParams params) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                doShare(params);
            }
        });
    }

    private void doShare(ShareParams params) {
        PlatformActionListener actionListener = listener;
        Context context = ShareSDK.applicationContext();
        String link = params.url != null ? params.url : params.titleUrl;
        StringBuilder text = new StringBuilder();
        if (params.text != null) {
            text.append(params.text);
        }
        if (link != null) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(link);
        }
        Intent intent = shareIntent();
        intent.putExtra(Intent.EXTRA_SUBJECT, params.title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            if (actionListener != null) {
                actionListener.onError(this, ACTION_SHARE,
                        new IllegalStateException(name + " client " + clientPackage + " is not installed"));
            }
            return;
        }
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            if (actionListener != null) {
                actionListener.onError(this, ACTION_SHARE, e);
            }
            return;
        }
        if (actionListener != null) {
            HashMap<String, Object> result = new HashMap<>();
            result.put("title", params.title);
            result.put("text", params.text);
            result.put("url", link);
            actionListener.onComplete(this, ACTION_SHARE, result);
        }
    }

    private Intent shareIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(clientPackage);
        return intent;
    }

    /** Whether the platform's client app is installed, answered on the main thread. */
    public void isClientValid(final ShareSDKCallback<Boolean> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Context context = ShareSDK.applicationContext();
                callback.onCallback(shareIntent().resolveActivity(context.getPackageManager()) != null);
            }
        });
    }

    /**
     * Drops the platform's sign-in. Shares here go through the client app and never sign in, so
     * there is no account to drop.
     */
    public void removeAccount(boolean removeCookie) {
    }

    /** What to share. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;
        private String url;
        private String titleUrl;

        public ShareParams() {
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }
    }
}
