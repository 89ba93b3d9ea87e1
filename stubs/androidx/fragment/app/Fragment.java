// Stand-in for AndroidX Fragment (androidx.fragment.app.Fragment). Lifecycle under both names: the
// manager (b.l.b.r) calls the obfuscated ones (H attach, K create, N create view, E activity created,
// a0 resume, b0 pause), which by default call the real-named ones; field E is the "super was called"
// flag that the app's overrides set (nothing checks it here).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.l.b.e_2;

public class Fragment {
    public boolean E;
    public e_2 mHost;
    public ViewGroup mContainer;
    public View mView;
    public int mState;

    public void H(Context context) { onAttach(context); }
    public void K(Bundle savedInstanceState) { onCreate(savedInstanceState); }
    public View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }
    public void E(Bundle savedInstanceState) { onActivityCreated(savedInstanceState); }
    public void a0() { onResume(); }
    public void b0() { onPause(); }

    public void onAttach(Context context) { }
    public void onCreate(Bundle savedInstanceState) { }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return null; }
    public void onActivityCreated(Bundle savedInstanceState) { }
    public void onResume() { }
    public void onPause() { }

    public e_2 f() { return mHost; }
    public e_2 getActivity() { return mHost; }
    public e_2 i0() { return mHost; }
    public Context j() { return mHost; }
    public View getView() { return mView; }

    public void w0(Intent intent) { startActivity(intent); }
    public void startActivity(Intent intent) { mHost.startActivity(intent); }
}
