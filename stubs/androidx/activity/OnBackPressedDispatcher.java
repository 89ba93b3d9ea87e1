// Stand-in for AndroidX Activity's OnBackPressedDispatcher (the activity's getOnBackPressedDispatcher()).
// No callbacks are registered by the app, so a back press always runs the default back of the activity.
package androidx.activity;

public class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void onBackPressed() {
        fallback.run();
    }
}
