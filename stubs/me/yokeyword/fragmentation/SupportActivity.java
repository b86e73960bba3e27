// Stand-in for the Fragmentation library's SupportActivity (me.yokeyword.fragmentation, not served):
// only the members this app calls. Back presses go through onBackPressedSupport, which pops the
// fragment back stack first and finishes the activity when the stack is empty.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
