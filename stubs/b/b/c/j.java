// Stand-in for AndroidX AppCompat's AppCompatActivity (obfuscated name b.b.c.j); the behaviour is in
// androidx.appcompat.app.AppCompatActivity.
package b.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class j extends AppCompatActivity {
}
