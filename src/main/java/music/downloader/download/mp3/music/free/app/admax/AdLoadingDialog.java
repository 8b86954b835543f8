package music.downloader.download.mp3.music.free.app.admax;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/** A spinner shown while the app-open ad loads. */
public class AdLoadingDialog extends Dialog {

    public AdLoadingDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
    }
}
