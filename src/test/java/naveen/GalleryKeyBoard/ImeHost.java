/*
 * Creates a SoftKeyboard service under Robolectric and binds it to an EditText, taking the host's
 * part, so callers can drive the keyboard through its own handlers and see the effect in the
 * field.
 */
package naveen.GalleryKeyBoard;

import android.os.Binder;
import android.os.IBinder;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The host's part in binding SoftKeyboard to a field: a window token, the field's connection, then show. */
final class ImeHost {

    /**
     * Holds only a static helper, so no instances are made.
     */
    private ImeHost() {
    }

    static SoftKeyboard bind(EditText field) {
        SoftKeyboard ime = Robolectric.setupService(SoftKeyboard.class);
        InputMethod im = (InputMethod) ime.onCreateInputMethodInterface();
        Binder token = new Binder();
        // One Binder goes into both the service and its window, and both are set before showWindow
        // runs at the end.
        ReflectionHelpers.setField(ime, "mToken", token);
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(ime, "mWindow"), "setToken",
                ClassParameter.from(IBinder.class, token));
        EditorInfo info = new EditorInfo();
        // The field fills info while building its connection, and startInput gets that same info,
        // so the keyboard sees the field's input type and options.
        im.startInput(field.onCreateInputConnection(info), info);
        ime.showWindow(true);
        return ime;
    }
}
