// Stand-in for AndroidX Fragment (androidx.fragment.app.Fragment). The FragmentManager calls its
// lifecycle methods; field mCalled is the "super was called" flag that the app's overrides set
// (nothing checks it here).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean mCalled;
    public FragmentActivity mHost;
    public ViewGroup mContainer;
    public View mView;
    public int mState;

    public void onAttach(Context context) { }
    public void onCreate(Bundle savedInstanceState) { }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onActivityCreated(Bundle savedInstanceState) { }
    public void onResume() { }
    public void onPause() { }

    public FragmentActivity getActivity() { return mHost; }
    public FragmentActivity requireActivity() { return mHost; }
    public Context getContext() { return mHost; }
    public View getView() { return mView; }

    public void startActivity(Intent intent) { mHost.startActivity(intent); }
}
