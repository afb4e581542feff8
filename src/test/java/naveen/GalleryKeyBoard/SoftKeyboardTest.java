/*
 * Tests SoftKeyboard end to end by binding it to Previewkeyboard's text field. Each test then
 * feeds soft keys, hardware keys, touches or completions and checks the field's text, where
 * composing starts, the suggestion strip's items and which keyboard is shown. bind takes the
 * host's part and adds a proxy that answers hide requests by hiding the window. start begins input
 * again, while keys and hard run the main looper after each key so posted edits reach the field.
 * Private keyboard state is read by field name through reflection.
 */
package naveen.GalleryKeyBoard;

import static android.text.InputType.*;
import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.internal.infra.AndroidFuture;
import com.android.internal.inputmethod.IInputMethodPrivilegedOperations;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardTest {
    SoftKeyboard ime;
    EditText field;
    InputMethod im;
    /**
     * Set by the wrapper in start to the CompletionInfo passed to commitCompletion, so a test can
     * see which completion the keyboard committed.
     */
    CompletionInfo picked;

    void bind(int type) {
        // Window focus lets the field take input. Each call builds a new activity, service and
        // binding, so a test may bind twice.
        field = Robolectric.buildActivity(Previewkeyboard.class).setup().windowFocusChanged(true).get().textInput;
        // The type must be set before start, because onCreateInputConnection copies it into the
        // EditorInfo the keyboard reads.
        field.setInputType(type);
        ime = Robolectric.setupService(SoftKeyboard.class);
        im = (InputMethod) ime.onCreateInputMethodInterface();
        Binder token = new Binder();
        ReflectionHelpers.setField(ime, "mToken", token);
        ReflectionHelpers.callInstanceMethod(f("mWindow"), "setToken", ClassParameter.from(IBinder.class, token));
        // the system's side of requestHideSelf: hide the window, then answer
        ReflectionHelpers.callInstanceMethod(f("mPrivOps"), "set", ClassParameter.from(IInputMethodPrivilegedOperations.class,
                Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IInputMethodPrivilegedOperations.class}, (o, m, a) -> {
                    // a[3] is completed as the AndroidFuture the hide request waits on, so
                    // requestHideSelf can return. Any other call on the proxy does nothing and
                    // returns null.
                    if (m.getName().equals("hideMySoftInput")) {
                        ime.hideWindow();
                        ((AndroidFuture<?>) a[3]).complete(null);
                    }
                    return null;
                })));
        // Input starts before the window is shown, so the first show already has the field's
        // editor info.
        start();
        ime.showWindow(true);
    }

    void start() {
        EditorInfo info = new EditorInfo();
        // The wrapper forwards every call to the field's connection and only notes
        // commitCompletion's argument. false makes its target fixed.
        im.startInput(new InputConnectionWrapper(field.onCreateInputConnection(info), false) {
            @Override
            public boolean commitCompletion(CompletionInfo c) {
                picked = c;
                return super.commitCompletion(c);
            }
        }, info);
    }

    void keys(int... codes) {
        // Keys arrive with null key codes, so each is handled from its primary code alone.
        for (int c : codes) {
            ime.onKey(c, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void hard(int code, int meta) {
        // Only the key code and meta state are filled in. Times and repeat count stay 0.
        ime.onKeyDown(code, new KeyEvent(0, 0, ACTION_DOWN, code, 0, meta));
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T> T f(String name) {
        // The return type is inferred at each call site, so asking for the wrong type fails there
        // with ClassCastException.
        return ReflectionHelpers.getField(ime, name);
    }

    /**
     * composingStart -1 means no composing text. A strip whose items are null counts as empty, so
     * a check with no items passes either way.
     */
    void check(String text, int composingStart, Object... items) {
        assertEquals(text, field.getText().toString());
        assertEquals(composingStart, BaseInputConnection.getComposingSpanStart(field.getText()));
        List<?> shown = ReflectionHelpers.getField(f("candidateView"), "items");
        assertEquals(Arrays.asList(items), shown == null ? Arrays.asList() : shown);
    }

    void on(String keyboard) {
        // Identity, not equality: the shown keyboard must be the very instance held in that field.
        assertSame(f(keyboard), ime.keyboardView.getKeyboard());
    }

    void layout(int keyBackground, int textColor) {
        // The background is matched by the resource it was created from and the text colour by
        // value. The last assertion requires keyboardView to be the input frame's first child,
        // that is, the rebuilt view put in place.
        Drawable bg = ReflectionHelpers.getField(ime.keyboardView, "mKeyBackground");
        assertEquals(keyBackground, shadowOf(bg).getCreatedFromResId());
        assertEquals(ime.getColor(textColor), (int) ReflectionHelpers.getField(ime.keyboardView, "mKeyTextColor"));
        assertSame(ime.keyboardView, ((ViewGroup) f("mInputFrame")).getChildAt(0));
    }

    void score(String key, int value) {
        // commit writes at once, and the tests check the keyboard's new look on the very next
        // line, without rebinding.
        ime.getSharedPreferences("Score", 0).edit().putInt(key, value).commit();
    }

    void touch(int action, int x) {
        ((View) f("candidateView")).onTouchEvent(MotionEvent.obtain(0, 0, action, x, 5, 0));
    }

    @Test
    public void lettersComposeSeparatorsCommitDigitsAndNewlineAreKeys() {
        // Letters compose and show as the single suggestion. A comma commits hi and is inserted,
        // the digit goes in directly, and code 10 adds a newline in this multi-line field.
        bind(TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE);
        keys('h', 'i');
        check("hi", 0, "hi");
        keys(',', '7');
        check("hi,7", -1);
        keys(10);
        check("hi,7\n", -1);
        // With the cursor between a and b, xy composes in the middle and the space commits it.
        // onText then adds :) and z starts composing at offset 6.
        field.setText("ab");
        field.setSelection(1);
        keys('x', 'y', ' ');
        ime.onText(":)");
        keys('z');
        check("axy :)zb", 6, "z");
        // Rebinding with a password type: letters are committed at once, with no composing and no
        // suggestions.
        bind(TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD);
        keys('a', 'b');
        check("ab", -1);
    }

    @Test
    public void deleteShrinksComposingClearsOneLetterElseSendsDel() {
        bind(TYPE_CLASS_TEXT);
        // -5 is delete. With abc composing after "x ", it drops the c and composing still starts
        // at 2.
        keys('x', ' ', 'a', 'b', 'c', -5);
        check("x ab", 2, "ab");
        keys(-5);
        check("x a", 2, "a");
        // Deleting the only composing letter removes it and ends composing.
        keys(-5);
        check("x ", -1);
        // With nothing composing, delete removes the char before the cursor in the field.
        keys(-5);
        check("x", -1);
    }

    @Test
    public void shiftTapCapsLockDoubleTapAndSymbolsShift() {
        bind(TYPE_CLASS_TEXT);
        // One shift tap capitalises the next letter, after which the keyboard is no longer
        // shifted.
        keys(-1, 'a');
        assertFalse(ime.keyboardView.isShifted());
        // The second shift is expected to lock caps: b and c both come out as capitals and the
        // keyboard stays shifted.
        keys(-1, 'b', 'c');
        check("ABC", 0, "ABC");
        assertTrue(ime.keyboardView.isShifted());
        // On the symbols keyboard, shift swaps between the two symbol keyboards.
        keys(-2, -1);
        on("symbolsShiftKeyboard");
        keys(-1);
        on("symbolsKeyboard");
    }

    @Test
    public void modeChangeSwipesAndCancelCommitsThenHides() {
        bind(TYPE_CLASS_TEXT);
        keys(-2);
        on("symbolsKeyboard");
        keys(-2);
        on("qwertyKeyboard");
        // Each left swipe steps once along this cycle and wraps from shifted symbols back to
        // qwerty. A right swipe from qwerty steps back to shifted symbols.
        String[] cycle = {"symbolsKeyboard", "symbolsShiftKeyboard", "qwertyKeyboard"};
        for (String k : cycle) {
            ime.swipeLeft();
            on(k);
        }
        ime.swipeRight();
        on("symbolsShiftKeyboard");
        // -3 commits the composing ok before hiding, so the text stays and composing ends. The
        // hide goes through the proxy set up in bind.
        keys('o', 'k', -3);
        check("ok", -1);
        assertFalse(ime.isInputViewShown());
    }

    @Test
    public void emojiPagesCommitDeleteAndReturnToChosenLayout() {
        bind(TYPE_CLASS_TEXT);
        // Style 5 with colour 4 gives key_bg5 with green text, as checked on return from the emoji
        // pages.
        score("key", 5);
        score("color", 4);
        // -720 commits hi and opens the first emoji page, whose look is key_bg8 with white text
        // regardless of the stored choices.
        keys('h', 'i', -720);
        on("emoji1Keyboard");
        layout(R.drawable.key_bg8, R.color.key_text_white);
        keys(3251);
        on("emoji2Keyboard");
        // 3250 returns to the first page, and 3162 appends two chars, a surrogate pair.
        keys(3250, 3162);
        on("emoji1Keyboard");
        assertEquals("hi\ud83d\ude02", field.getText().toString());
        // 3252 removes both chars of the pair at once, and 3255 then removes one ordinary char.
        keys(3252);
        check("hi", -1);
        keys(3255);
        check("h", -1);
        // 3520 goes back to letters and 3522 to symbols, each rebuilt in the stored style and
        // colour.
        keys(3520);
        on("qwertyKeyboard");
        layout(R.drawable.key_bg5, R.color.key_text_green);
        keys(-720, 3522);
        on("symbolsKeyboard");
        layout(R.drawable.key_bg5, R.color.key_text_green);
    }

    @Test
    public void phrasePopupSetsShortcutAndCloses() {
        bind(TYPE_CLASS_TEXT);
        // The first -16 enters ForU, the space commits it, and -15 opens the phrase list.
        keys(-16, ' ', -15);
        assertTrue(ime.keyListPopup.isShowing());
        ListView list = ime.keyListView.findViewById(R.id.list);
        // The list holds exactly the predefined phrases.
        assertEquals(ime.predefinedPhrases.length, list.getAdapter().getCount());
        // Picking item 13 closes the list and makes that phrase the one -16 enters next.
        list.performItemClick(null, 13, 13);
        assertFalse(ime.keyListPopup.isShowing());
        keys(-15);
        // Opening the list again and closing it with the button keeps the earlier pick, so -16
        // composes Good night at offset 5, just after "ForU ".
        ime.keyListView.findViewById(R.id.close).performClick();
        assertFalse(ime.keyListPopup.isShowing());
        keys(-16);
        check("ForU Good night", 5, "Good night");
    }

    @Test
    public void settingsKeyOpensSettingsInNewTask() {
        bind(TYPE_CLASS_TEXT);
        keys(-17);
        // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK. The mask
        // checks that flag whatever others are set.
        Intent next = shadowOf(ime.getApplication()).getNextStartedActivity();
        assertEquals(Settings.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void preferencesPickLayoutAndThemeAndRebuildTheView() throws Exception {
        bind(TYPE_CLASS_TEXT);
        // With nothing stored, the look is key_bg3 with white text.
        layout(R.drawable.key_bg3, R.color.key_text_white);
        score("key", 5);
        score("color", 4);
        layout(R.drawable.key_bg5, R.color.key_text_green);
        // Style 9 gives the same look as no stored choice.
        score("key", 9);
        layout(R.drawable.key_bg3, R.color.key_text_white);
        // new 3 selects pattern3 as the keyboard background.
        score("new", 3);
        assertEquals(R.drawable.pattern3, shadowOf(ime.keyboardView.getBackground()).getCreatedFromResId());
        File png = File.createTempFile("theme", ".png");
        png.deleteOnExit();
        // A 7 by 5 PNG is stored as path with new 11, and the keyboard then loads that file as its
        // background bitmap. Its size shows which bitmap was loaded.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_ARGB), "png", png);
        ime.getSharedPreferences("Score", 0).edit().putString("path", png.getPath()).putInt("new", 11).commit();
        Bitmap theme = ((BitmapDrawable) ime.keyboardView.getBackground()).getBitmap();
        assertEquals(7, theme.getWidth());
        assertEquals(5, theme.getHeight());
        // After a hide and a fresh show, the letters keyboard is shown.
        ime.hideWindow();
        ime.showWindow(true);
        on("qwertyKeyboard");
    }

    @Test
    public void touchingSuggestionCommitsItButDraggingDoesNot() {
        bind(TYPE_CLASS_TEXT);
        keys('h', 'e', 'y');
        View strip = f("candidateView");
        touch(MotionEvent.ACTION_DOWN, 10);
        // Moving from x 10 to -40 makes the gesture a drag, so the up that follows commits nothing
        // and hey stays composing.
        touch(MotionEvent.ACTION_MOVE, -40);
        // Both gestures draw the strip on a 320 by 40 canvas before the up, so only the drag
        // differs between them.
        strip.draw(new Canvas(Bitmap.createBitmap(320, 40, Bitmap.Config.ARGB_8888)));
        touch(MotionEvent.ACTION_UP, -40);
        check("hey", 0, "hey");
        touch(MotionEvent.ACTION_DOWN, 5);
        strip.draw(new Canvas(Bitmap.createBitmap(320, 40, Bitmap.Config.ARGB_8888)));
        // A tap at x 5 commits hey: composing ends and the strip empties.
        touch(MotionEvent.ACTION_UP, 5);
        check("hey", -1);
    }

    @Test
    @Config(qualifiers = "land")
    public void fullscreenShowsCompletionsAndCommitsThePickedOne() {
        // In the landscape configuration the keyboard is expected to show the editor's completions
        // on its strip.
        bind(TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_AUTO_COMPLETE);
        start();
        CompletionInfo[] offered = {new CompletionInfo(1, 0, "apple"), new CompletionInfo(2, 1, "apricot")};
        ime.onDisplayCompletions(offered);
        check("", -1, "apple", "apricot");
        // Picking index 1 must pass the very CompletionInfo at that index to commitCompletion,
        // where the wrapper records it.
        ime.pickSuggestion(1);
        assertSame(offered[1], picked);
    }

    @Test
    public void hardwareKeys() {
        bind(TYPE_CLASS_TEXT);
        // Alt with space is expected to insert the word android as committed text.
        hard(KEYCODE_SPACE, META_ALT_ON);
        check("android", -1);
        hard(KEYCODE_X, 0);
        hard(KEYCODE_GRAVE, 0);
        hard(KEYCODE_E, 0);
        check("androidx\u00e8", 7, "x\u00e8");
        hard(KEYCODE_DEL, 0);
        check("androidx", 7, "x");
        // Key 10 of the shown keyboard gets popup characters and a popup layout, so calling the
        // private onLongPress opens the popup keyboard.
        Keyboard.Key q = ime.keyboardView.getKeyboard().getKeys().get(10);
        q.popupResId = R.xml.qwerty;
        q.popupCharacters = "qQ";
        ReflectionHelpers.callInstanceMethod(ime.keyboardView, "onLongPress", ClassParameter.from(Keyboard.Key.class, q));
        PopupWindow popup = ReflectionHelpers.getField(ime.keyboardView, "mPopupKeyboard");
        assertTrue(popup.isShowing());
        // Back while the popup is showing must be consumed and close the popup.
        assertTrue(ime.onKeyDown(KEYCODE_BACK, new KeyEvent(ACTION_DOWN, KEYCODE_BACK)));
        assertFalse(popup.isShowing());
    }

    @Test
    public void enterKeyLabelFollowsImeOptions() {
        bind(TYPE_CLASS_TEXT);
        // Each option's expected enter label sits at the same index in labels. DONE, and any
        // action with IME_FLAG_NO_ENTER_ACTION, show Enter.
        int[] options = {EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_GO | EditorInfo.IME_FLAG_NO_ENTER_ACTION};
        String[] labels = {"Go", "Next", "Search", "Send", "Enter", "Enter"};
        for (int i = 0; i < options.length; i++) {
            field.setImeOptions(options[i]);
            // start runs again so the keyboard reads the new imeOptions from a fresh EditorInfo.
            start();
            for (String k : new String[] {"qwertyKeyboard", "symbolsKeyboard"}) {
                for (Keyboard.Key key : ((Keyboard) f(k)).getKeys()) {
                    // Code 10 marks the enter key on both the letters and symbols keyboards.
                    if (key.codes[0] == 10) {
                        assertEquals(labels[i], key.label.toString());
                    }
                }
            }
        }
    }
}
