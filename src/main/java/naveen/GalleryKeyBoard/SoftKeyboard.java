/*
 * Implements an Android input method whose on-screen keyboards send key codes to onKey, which
 * types characters, edits the word being composed, switches keyboards, or opens a phrase list or
 * the settings screen. All keyboards are built in onInitializeInterface. onStartInput picks one
 * per editor and onStartInputView shows it, while onCreateInputView inflates the view from stored
 * preferences and is run again whenever they change. With prediction on, typed characters collect
 * in composingText, which is mirrored in the editor's composing region and offered back as the
 * only suggestion until a separator, a pick, a cancel or a cursor move commits or drops it.
 * Hardware keys pass through onKeyDown, which tracks meta and dead-key state and feeds characters
 * into the same onKey path. In fullscreen auto-complete editors the suggestion strip shows the
 * editor's own completions instead.
 */
package naveen.GalleryKeyBoard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.InputType;
import android.text.method.MetaKeyKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SoftKeyboard extends InputMethodService implements KeyboardView.OnKeyboardActionListener, SharedPreferences.OnSharedPreferenceChangeListener {

	
	Context				context	=	SoftKeyboard.this;
	KeyboardView	keyboardView;
	/**
	 * The three plain keyboards form the cycle used by the swipes and are the targets of shift and
	 * mode change from qwertyKeyboard; the "1" family is reached from qwerty1Keyboard, and mode
	 * change maps it back there.
	 */
	private ResourceKeyboard		qwertyKeyboard;
	private ResourceKeyboard		symbolsKeyboard;
	private ResourceKeyboard		symbolsShiftKeyboard;
	
	/**
	 * Both emoji keyboards are shown only through key codes -720, 3250 and 3251, which also set
	 * keyboardMode to 1 before the view is rebuilt.
	 */
	private ResourceKeyboard		emoji1Keyboard;
	private ResourceKeyboard		emoji2Keyboard;
	
	private ResourceKeyboard		qwerty1Keyboard;
	private ResourceKeyboard		symbols1Keyboard;
	private ResourceKeyboard		symbolsShift1Keyboard;
	
	
	private CandidateView			candidateView;
	private CompletionInfo[]		completions;
	
	/**
	 * Chosen in onStartInput from the editor's input class and applied in onStartInputView; the
	 * view's keyboard can later differ after shift, mode change or a swipe without this field
	 * changing.
	 */
	private ResourceKeyboard		currentKeyboard;
	
	/**
	 * Mirrors the editor's composing region: every change is pushed with setComposingText, and it
	 * is emptied on commit, when input starts or finishes, and when the cursor leaves its end.
	 */
	private StringBuilder			composingText	=	new StringBuilder();
	
	/**
	 * True lets characters build up in composingText; false commits each character at once.
	 * onStartInput recomputes it for every editor.
	 */
	private boolean					predictionEnabled;
	/**
	 * Hardware meta-key state, updated through MetaKeyKeyListener in onKeyDown and onKeyUp only
	 * while predictionEnabled; onStartInput keeps it when the same editor restarts.
	 */
	private long					metaState;
	
	/**
	 * Toggled by two shift taps less than DOUBLE_TAP_THRESHOLD apart; while true, the qwerty
	 * keyboards stay shifted.
	 */
	private boolean					capsLock;
	private long					lastShiftTime;
	/**
	 * Set only for auto-complete text and some number editors; while true, suggestions come from
	 * the editor's completions instead of composingText.
	 */
	private boolean					fullscreenMode;
	/**
	 * Characters read from a resource string; a key whose code matches one of them ends the
	 * current word.
	 */
	private String					wordSeparators;
	
	/**
	 * Codes of the keys near the last pressed key, as passed to onKey; null when onKey is reached
	 * from onKeyDown.
	 */
	int[] nearbyKeys;
	
	/**
	 * The popup and its view are built anew each time key code -15 is pressed.
	 */
	PopupWindow		keyListPopup;
	View			keyListView;
	/**
	 * Fixed-size list view over predefinedPhrases that backs the popup's adapter.
	 */
	List<String>	phraseList;
	String[]		predefinedPhrases	=	{	"I am late.iI will be there at",
												"I am in meeting,call u latter",
												"I am busy right now.I will call u later",
												"I will be arriving at",
												"Meeting is canceed",
												"See you at",
												"See you in",
												"Please call me",
												"I love u too",
												"I love u",
												"Happy birthday",
												"Thank you",
												"I will met you tomorrow",
												"Good night",
												"Good morning"
											};
	/**
	 * Typed character by character when key code -16 is pressed.
	 */
	String			shortcut			=	"ForU";
	/**
	 * 0 inflates the layout chosen by the "key" and "color" preferences; any other value inflates
	 * input8. onCreateInputView reads it, so it must be set before that call.
	 */
	int				keyboardMode		= 0;
	
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		// Loaded once here; onKey tests every key code against it, so it must be set before any
		// key arrives.
		wordSeparators = getResources().getString(R.string.word_separators);
		phraseList = Arrays.asList(predefinedPhrases);
	}


	@Override
	public View onCreateCandidatesView() 
	{
		// The candidate view gets a back reference to this service; its items are set later
		// through setSuggestions.
		candidateView	=	new CandidateView(this);
		candidateView.setKeyboard(this);
		return candidateView;
	}



	@Override
	public View onCreateInputView() 
	{
		// The "Score" file holds the layout choice ("key", default 3), the colour variant
		// ("color", default 1) and the background ("new", "path"). Registering here makes any
		// later change call onSharedPreferenceChanged, which runs this method again.
		final SharedPreferences prefs = getSharedPreferences("Score", MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(this);
		final SharedPreferences.Editor editor = prefs.edit();
		int key = prefs.getInt("key",3);
		int keyColor = prefs.getInt("color",1);
		
		// Two-level choice: "key" 1 to 8 picks the layout number, and "color" 3, 2 or 4 picks a
		// suffixed variant, any other colour the plain one. For example, key 5 with color 4
		// inflates input5g, and key 9 falls back to input3.
		if(keyboardMode == 0)
		{
			if(key == 8){

					if(keyColor == 3){keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input8b, null);}
					else if(keyColor == 2){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input8p, null);}
					else if(keyColor == 4){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input8g, null);}
					else{keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input8, null);}

			}

				else if(key == 7){

						if(keyColor == 3){keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input7b, null);}
						else if(keyColor == 2){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input7p, null);}
						else if(keyColor == 4){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input7g, null);}
						else{keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input7, null);}
				}
					else if(key == 6){
							if(keyColor == 3){keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input6b, null);}
							else if(keyColor == 2){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input6p, null);}
							else if(keyColor == 4){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input6g, null);}
							else{keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input6, null);}
					}
						else if(key == 5){
								if(keyColor == 3){keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input5b, null);}
								else if(keyColor == 2){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input5p, null);}
								else if(keyColor == 4){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input5g, null);}
								else{keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input5, null);}
						}
							else if(key == 4){
									if(keyColor == 3){keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input4b, null);}
									else if(keyColor == 2){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input4p, null);}
									else if(keyColor == 4){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input4g, null);}
									else{keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input4, null);}
							}
								else if(key == 3){
										if(keyColor == 3){keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input3b, null);}
										else if(keyColor == 2){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input3p, null);}
										else if(keyColor == 4){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input3g, null);}
										else{keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input3, null);}
								}
									    else if(key == 2){
									    	        		if(keyColor == 3){keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input2b, null);}
									    	        		else if(keyColor == 2){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input2p, null);}
									    	        		else if(keyColor == 4){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input2g, null);}
									    	        		else{keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input2, null);}
									    }
									    	else if(key == 1){
									    						if(keyColor == 3){keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input1b, null);}
									    						else if(keyColor == 2){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input1p, null);}
									    						else if(keyColor == 4){keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input1g, null);}
									    						else{keyboardView	=	(KeyboardView)getLayoutInflater().inflate(R.layout.input1, null);}
									    	}
									    		else{keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input3, null);}
		}
		else {keyboardView = (KeyboardView)getLayoutInflater().inflate(R.layout.input8, null);}
		
		// "new" 1 to 10 shows that pattern behind the keys, 11 the cropped photo at "path"; 0 keeps
		// the layout's own background.
		int theme = prefs.getInt("new", 0);
		// The array index is theme minus 1, so theme 3 uses patterns[2], and values 1 to 10 stay
		// within indexes 0 to 9.
		if(theme >= 1 && theme <= 10){keyboardView.setBackgroundResource(PaPatternActivity.patterns[theme-1]);}
		else if(theme == 11){keyboardView.setBackgroundDrawable(Drawable.createFromPath(prefs.getString("path", "")));}
		// A freshly inflated view has no listener, so it is attached on every rebuild; without it,
		// key presses would not reach onKey.
		keyboardView.setOnKeyboardActionListener(this);
		return keyboardView;
	}



	@Override
	public void onFinishInput() 
	{
		super.onFinishInput();
		// Clearing composingText before updateCandidates empties the suggestion strip before the
		// candidates view is hidden.
		composingText.setLength(0);
		updateCandidates();
		setCandidatesViewShown(false);
		// onStartInput sets currentKeyboard again in each of its cases, so this value lasts only
		// until the next editor starts.
		currentKeyboard	=	qwerty1Keyboard;
		if(keyboardView != null) 
		{
			keyboardView.closing();
		}
	}



	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting) 
	{
		super.onStartInput(attribute, restarting);
		
		// Composing state from a previous editor is dropped; metaState survives only when the same
		// editor restarts.
		composingText.setLength(0);
		updateCandidates();
		if(!restarting) 
		{
			metaState	=	0;
		}
		
		predictionEnabled	=	false;
		fullscreenMode		=	false;
		completions			=	null;
		
		// The class bits pick the keyboard: number, date/time and phone editors get
		// symbolsKeyboard, while text and any other class get qwertyKeyboard.
		switch(attribute.inputType&InputType.TYPE_MASK_CLASS) 
		{
			case InputType.TYPE_CLASS_NUMBER:
				currentKeyboard	=	symbolsKeyboard;
				// When either bit of this mask is set, number input also turns prediction on and
				// copies the service's fullscreen state.
				if((attribute.inputType&0xc0)!=0) 
				{
					predictionEnabled	=	true;
					fullscreenMode		=	isFullscreenMode();
				}
				
				updateShiftState(attribute);
			break;
			case InputType.TYPE_CLASS_DATETIME:
				currentKeyboard	=	symbolsKeyboard;
			break;
			case InputType.TYPE_CLASS_PHONE:
				currentKeyboard	=	symbolsKeyboard;
			break;
			// Text starts with prediction on, and each test below may change it, with later tests
			// winning. For example, a password field sets it false, and none of the later
			// variation tests match a password, so its characters are committed one by one.
			case InputType.TYPE_CLASS_TEXT:
				currentKeyboard	=	qwertyKeyboard;
				predictionEnabled	=	true;
				
				int variation	=	attribute.inputType&InputType.TYPE_MASK_VARIATION;
				if(variation==InputType.TYPE_TEXT_VARIATION_PASSWORD || variation==InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) 
				{
					predictionEnabled	=	false;
				}
				
				if(variation==InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
					|| variation==InputType.TYPE_TEXT_VARIATION_URI
					|| variation==InputType.TYPE_TEXT_VARIATION_FILTER) 
				{
					predictionEnabled	=	true;
				}
				
				if(variation==InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT
					|| variation==InputType.TYPE_NULL
					|| variation==InputType.TYPE_TEXT_VARIATION_FILTER) 
				{
					predictionEnabled	=	true;
				}
				
				// Only an auto-complete editor turns fullscreenMode on for text, which hands the
				// suggestion strip over to onDisplayCompletions.
				if((attribute.inputType&InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE)!=0) 
				{
					predictionEnabled	=	true;
					fullscreenMode		=	isFullscreenMode();
				}
				
				updateShiftState(attribute);
			default:
				currentKeyboard	=	qwertyKeyboard;
				updateShiftState(attribute);
		}

		// Every keyboard gets the editor's imeOptions so the action key matches whichever layout
		// the user switches to. Until onInitializeInterface runs, all these fields are null.
		qwerty1Keyboard.setImeOptions(getResources(), attribute.imeOptions);
		qwertyKeyboard.setImeOptions(getResources(), attribute.imeOptions);
		symbolsKeyboard.setImeOptions(getResources(), attribute.imeOptions);
		symbols1Keyboard.setImeOptions(getResources(), attribute.imeOptions);
		symbolsShiftKeyboard.setImeOptions(getResources(), attribute.imeOptions);
		symbolsShift1Keyboard.setImeOptions(getResources(), attribute.imeOptions);
	}



	@Override
	public void onInitializeInterface() 
	{
		// Each call replaces all eight keyboards, so every identity test against these fields in
		// onKey, the swipes and updateShiftState refers to the newest instances.
		emoji1Keyboard			=	new ResourceKeyboard(this,R.xml.emoji1);
		emoji2Keyboard			=	new ResourceKeyboard(this,R.xml.emoji2);
		
		qwertyKeyboard			=	new ResourceKeyboard(this,R.xml.qwerty);
		qwerty1Keyboard			=	new ResourceKeyboard(this,R.xml.qwerty1);
		symbolsKeyboard			=	new ResourceKeyboard(this,R.xml.symbols);
		symbols1Keyboard		=	new ResourceKeyboard(this,R.xml.symbols1);
		symbolsShiftKeyboard	=	new ResourceKeyboard(this,R.xml.symbols_shift);
		symbolsShift1Keyboard	=	new ResourceKeyboard(this,R.xml.symbols_shift1);
	}
	
	
	
	@Override
	public void onStartInputView(EditorInfo attribute, boolean restarting) 
	{
		super.onStartInputView(attribute, restarting);
		// Shows the keyboard chosen in onStartInput; closing() dismisses any popup left over from
		// the previous session.
		keyboardView.setKeyboard(currentKeyboard);
		keyboardView.closing();
	}



	@Override
	public void onPress(int primaryCode) 
	{
		
	}



	@Override
	public void onRelease(int primaryCode) 
	{

	}
	 /**
	  * Dispatches by key code in a fixed order: separators, delete, shift, cancel, mode change,
	  * the special negative and 3xxx codes, the emoji strings, the shortcut, and finally plain
	  * characters.
	  */
	 @Override
	 public void onKey(int primaryCode, int[] keyCodes) {
		 
			nearbyKeys = keyCodes;
			
			// The code is cast to a char and searched in wordSeparators, so a separator key first
			// commits any word being composed, keeping that word ahead of the separator in the
			// editor.
			if(wordSeparators.contains(String.valueOf((char)primaryCode)))
			{
				/**
				 * Explicit separators
				 */
				if(composingText.length()>0) 
				{
					commitComposing(getCurrentInputConnection());
				}
				
				// Code 10 becomes an Enter key event so editors that act on Enter see a real key
				// press. A digit separator becomes its key event: '7' (55) gives 55 - 48 +
				// KEYCODE_0 = KEYCODE_7. Anything else is committed as text.
				switch(primaryCode) 
				{
					case 10:
						sendKeyDownUp(KeyEvent.KEYCODE_ENTER);
						break;
					default:
						
						if(primaryCode>=48 && primaryCode<=57) {
							sendKeyDownUp(primaryCode-48+KeyEvent.KEYCODE_0);
							}
						else 
						{
						getCurrentInputConnection().commitText(String.valueOf((char)primaryCode), 1);
						}
				}

				// After a separator the editor may want a capital, for example after a period, so
				// shift is recomputed.
				updateShiftState(getCurrentInputEditorInfo());
			} 
			else if(primaryCode==Keyboard.KEYCODE_DELETE) 
			{
			// Three cases: more than one composing character trims the last one and re-sends the
			// region; exactly one clears it by committing an empty string over the region; none
			// sends a real DEL so the editor deletes committed text.
			int length	=	composingText.length();
			if(length>1) 
			{
				composingText.delete(length-1, length);
				getCurrentInputConnection().setComposingText(composingText, 1);
				updateCandidates();
			} 
			else if(length>0) 
			{
				composingText.setLength(0);
				getCurrentInputConnection().commitText("", 0);
				updateCandidates();
			} 
			else 
			{
				sendKeyDownUp(KeyEvent.KEYCODE_DEL);
				}
			updateShiftState(getCurrentInputEditorInfo());
			}
			else if(primaryCode==Keyboard.KEYCODE_SHIFT) 
			{	
				// Only the two qwerty keyboards treat shift as letter case; symbolsKeyboard and
				// symbolsShiftKeyboard swap with each other; any other keyboard ignores shift.
				if(null!=keyboardView) 
				{
					Keyboard current	=	keyboardView.getKeyboard();
					if(qwertyKeyboard==current) 
					{
						handleShiftTap();
						// With capsLock on the view stays shifted; otherwise each tap flips it.
						// For example, tap 1 shifts, and a quick tap 2 turns capsLock on and keeps
						// the view shifted; a later slow tap stays shifted, and a quick tap after
						// that turns capsLock off and unshifts.
						keyboardView.setShifted(capsLock || !keyboardView.isShifted());
					}
					else if(qwerty1Keyboard==current) 
					{
						handleShiftTap();
						keyboardView.setShifted(capsLock || !keyboardView.isShifted());
					}
					else if(current==symbolsKeyboard) 
					{

						symbolsKeyboard.setShifted(true);
						keyboardView.setKeyboard(symbolsShiftKeyboard);
						symbolsShiftKeyboard.setShifted(true);
					}
					else if(current==symbolsShiftKeyboard) 
					{
						symbolsShiftKeyboard.setShifted(false);
						keyboardView.setKeyboard(symbolsKeyboard);
						symbolsKeyboard.setShifted(false);
					}
				}
			}
			else if(primaryCode==Keyboard.KEYCODE_CANCEL) 
			{
				// The composing word is committed before the window hides so it is not lost.
				commitComposing(getCurrentInputConnection());
				requestHideSelf(0);
				keyboardView.closing();
			}
			else if(primaryCode==Keyboard.KEYCODE_MODE_CHANGE && null!=keyboardView) 
			{
					// This local shadows the currentKeyboard field, which stays unchanged here.
					// Symbols keyboards go back to their own qwerty family; every other keyboard,
					// including qwerty1Keyboard and the emoji ones, goes to symbolsKeyboard.
					Keyboard currentKeyboard	=	keyboardView.getKeyboard();
					Keyboard nextKeyboard	=	null;
					if(currentKeyboard==symbolsKeyboard || currentKeyboard==symbolsShiftKeyboard) 
					{
						nextKeyboard	=	qwertyKeyboard;
					} 
					else if(currentKeyboard==symbols1Keyboard || currentKeyboard==symbolsShift1Keyboard) 
					{
						nextKeyboard	=	qwerty1Keyboard;
					} 

					else 
					{
						nextKeyboard	=	symbolsKeyboard;
					}
					keyboardView.setKeyboard(nextKeyboard);
					// symbolsKeyboard always opens unshifted, even if an earlier shift tap left it
					// shifted.
					if(nextKeyboard==symbolsKeyboard) 
					{
						nextKeyboard.setShifted(false);
					}
			} 
	/********************************** predefine key **************************************************************/
			else if(primaryCode==-15 && null!=keyboardView) 
			{
					// A new full-screen, focusable popup is built on each press. Its list shows
					// phraseList, and the close button and item clicks are handled by separate
					// listener classes that are given this service.
					keyListView	=	getLayoutInflater().inflate(R.layout.keylist, null);
					keyListPopup	=	new PopupWindow(keyListView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, true);
					keyListPopup.setAnimationStyle(android.R.style.Animation_Dialog);
					keyListPopup.showAtLocation(keyboardView, Gravity.BOTTOM, 0, 0);
					keyListPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
					Button close	=	(Button)keyListView.findViewById(R.id.close);
					close.setOnClickListener(new PopupDismissListener(SoftKeyboard.this));
					ListView phraseListView	=	(ListView)keyListView.findViewById(R.id.list);
					phraseListView.setAdapter(new ArrayAdapter<String>(getApplicationContext(),android.R.layout.simple_list_item_1, phraseList));
					phraseListView.setOnItemClickListener(new KeyboardItemClickListener(SoftKeyboard.this));
					keyListPopup.showAsDropDown(keyboardView);
			}
			
			else if(primaryCode==-17 && null!=keyboardView) 
			{
					Log.d("call act","call act");
		            // A service is not an activity, so the intent needs FLAG_ACTIVITY_NEW_TASK
		            // before Settings can be started from here.
		            Intent newActivity = new Intent(getBaseContext(),Settings.class);
		            Log.d("call act","call act");
		            newActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            startActivity(newActivity);
			}
     		           		
          else if(primaryCode==-720 && null!=keyboardView) 
          {
		          // keyboardMode must be set before onCreateInputView runs, because that method
		          // reads it to choose the layout. Mode 1 inflates input8, and then the emoji
		          // keyboard is placed on the new view. The word being typed is committed first,
		          // or the first emoji's commitText would replace it.
		          commitComposing(getCurrentInputConnection());
		          keyboardMode = 1;
		          setInputView(onCreateInputView());
		          keyboardView.setKeyboard(emoji1Keyboard);
		          keyboardView.setOnKeyboardActionListener(this);
		          keyboardView.invalidateAllKeys();
          }
   		else if(primaryCode==3250) 
		{
			// 3250 and 3251 open the first or second emoji keyboard on a rebuilt input8 view, as
			// -720 does, but without committing the composing word first.
			keyboardMode = 1;
			setInputView(onCreateInputView());
			keyboardView.setKeyboard(emoji1Keyboard);
			keyboardView.setOnKeyboardActionListener(this);
			keyboardView.invalidateAllKeys();
		}
   		else if(primaryCode==3251) 
		{
			keyboardMode = 1;
			setInputView(onCreateInputView());
			keyboardView.setKeyboard(emoji2Keyboard);
			keyboardView.setOnKeyboardActionListener(this);
			keyboardView.invalidateAllKeys();
		}
   		else if(primaryCode==3520) 
		{
			// 3520 and 3522 return to mode 0, so the rebuilt view again follows the layout
			// preferences, and then show qwertyKeyboard or symbolsKeyboard.
			keyboardMode = 0;
			setInputView(onCreateInputView());
			keyboardView.setKeyboard(qwertyKeyboard);
			keyboardView.setOnKeyboardActionListener(this);
			keyboardView.invalidateAllKeys();
		}
   		else if(primaryCode==3522) 
		{
			keyboardMode = 0;
			setInputView(onCreateInputView());
			keyboardView.setKeyboard(symbolsKeyboard);
			keyboardView.setOnKeyboardActionListener(this);
			keyboardView.invalidateAllKeys();
		}
   		else if(primaryCode==3161) 
		{
			getCurrentInputConnection().commitText("\ufffd?",1);
		}
   		else if(primaryCode==3162) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude02",1);
		}
   		else if(primaryCode==3163) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude03",1);
		}
   		else if(primaryCode==3164) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude04",1);
		}
   		else if(primaryCode==3165) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude05",1);
		}
   		else if(primaryCode==3166) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude06",1);
		}
   		else if(primaryCode==3167) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude09",1);
		}
   		else if(primaryCode==3168) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude0a",1);
		}
   		else if(primaryCode==3169) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude18",1);
		}
   		else if(primaryCode==3170) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude1c",1);
		}
   		else if(primaryCode==3171) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude20",1);
		}
   		else if(primaryCode==3172) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude37",1);
		}	
   		else if(primaryCode==3173) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude45",1);
		}

   		else if(primaryCode==3174) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude4b",1);
		}	
   		else if(primaryCode==3175) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude4c",1);
		}	
   		else if(primaryCode==3176) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude2d",1);
		}	
   		else if(primaryCode==3177) 
		{
			getCurrentInputConnection().commitText("\ud83d\udc4c",1);
		}	
   		else if(primaryCode==3178) 
		{
			getCurrentInputConnection().commitText("\ud83d\udc4b",1);
		}	
   		else if(primaryCode==3179) 
		{
			getCurrentInputConnection().commitText("\ufffd?",1);
		}	
   		else if(primaryCode==3180) 
		{
			getCurrentInputConnection().commitText("\ud83d\udc4e",1);
		}	
   		else if(primaryCode==3181) 
		{
			getCurrentInputConnection().commitText("\ud83d\udeb9",1);
		}	
   		else if(primaryCode==3182) 
		{
			getCurrentInputConnection().commitText("\ud83d\udeba",1);
		}	
   		else if(primaryCode==3183) 
		{
			getCurrentInputConnection().commitText("\ud83d\udebb",1);
		}	
   		else if(primaryCode==3184) 
		{
			getCurrentInputConnection().commitText("\ud83d\udebc",1);
		}	
   		else if(primaryCode==3185) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude3a",1);
		}	
   		else if(primaryCode==3186) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude3b",1);
		}	
   		else if(primaryCode==3187) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude48",1);
		}	
   		else if(primaryCode==3188) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude49",1);
		}	
   		else if(primaryCode==3189) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude4a",1);
		}	
   		else if(primaryCode==3190) 
		{
			getCurrentInputConnection().commitText("\ud83d\udeb2",1);
		}	
   		else if(primaryCode==3191) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude97",1);
		}	
   		else if(primaryCode==3192) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude83",1);
		}	
   		else if(primaryCode==3193) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude84",1);
		}	
   		else if(primaryCode==3194) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude80",1);
		}	
   		else if(primaryCode==3195) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude91",1);
		}	
   		else if(primaryCode==3196) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude92",1);
		}	
   		else if(primaryCode==3197) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude93",1);
		}	
   		else if(primaryCode==3198) 
		{
			getCurrentInputConnection().commitText("\ufffd?",1);
		}	
   		else if(primaryCode==3199) 
		{
			getCurrentInputConnection().commitText("\ud83d\udea2",1);
		}	
   		else if(primaryCode==3200) 
		{
			getCurrentInputConnection().commitText("\ud83d\udea5",1);
		}	
   		else if(primaryCode==3201) 
		{
			getCurrentInputConnection().commitText("\ud83d\udea7",1);
		}	
   		else if(primaryCode==3202) 
		{
			getCurrentInputConnection().commitText("\ud83d\ude89",1);
		}	
   		else if(primaryCode==3203) 
		{
			getCurrentInputConnection().commitText("\ud83d\udea8",1);
		}	
   		else if(primaryCode==3204) 
		{
			getCurrentInputConnection().commitText("\ud83d\udea9",1);
		}	
   		else if(primaryCode==3205) 
		{
			getCurrentInputConnection().commitText("\ud83d\udeab",1);
		}	
   		else if(primaryCode==3206) 
		{
			getCurrentInputConnection().commitText("\ud83d\udeac",1);
		}	
   		else if(primaryCode==3207) 
		{
			getCurrentInputConnection().commitText("\ud83d\udead",1);
		}	
   		else if(primaryCode==3208) 
		{
			getCurrentInputConnection().commitText("\ud83d\udebd",1);
		}	
   		else if(primaryCode==3209) 
		{
			getCurrentInputConnection().commitText("\ud83d\udec0",1);
		}	
   		else if(primaryCode==3210) 
		{
			getCurrentInputConnection().commitText("\ud83c\udf02",1);
		}	
   		else if(primaryCode==3211) 
		{
			getCurrentInputConnection().commitText("\ud83c\udf05",1);
		}	
   		else if(primaryCode==3212) 
		{
			getCurrentInputConnection().commitText("\ud83c\udf04",1);
		}	
   		else if(primaryCode==3213) 
		{
			getCurrentInputConnection().commitText("\ufffd?\ufffd",1);
		}	
   		else if(primaryCode==3214) 
		{
			getCurrentInputConnection().commitText("\ud83c\udfb6",1);
		}	
   		else if(primaryCode==3215) 
		{
			getCurrentInputConnection().commitText("\ud83c\udfac",1);
		}	
   		else if(primaryCode==3216) 
		{
			getCurrentInputConnection().commitText("\ufffd?\ufffd",1);
		}	
   		else if(primaryCode==3217) 
		{
			getCurrentInputConnection().commitText("\ufffd?\ufffd",1);
		}	
   		else if(primaryCode==3218) 
		{
			getCurrentInputConnection().commitText("\ufffd??",1);
		}	
   		else if(primaryCode==3255) 
		{
			// deleteSurroundingText counts UTF-16 chars before the cursor: 3255 removes one, and
			// 3252 removes two, which is one whole character written as a surrogate pair.
			getCurrentInputConnection().deleteSurroundingText(1,0);
		}	
   		else if(primaryCode==3252) 
		{
			getCurrentInputConnection().deleteSurroundingText(2,0);
		}	
       	else if(primaryCode==-100) 
        {
	       // no action for this key
        }
         else if(primaryCode==-16 && null!=keyboardView) 
          {
		          // Each character of shortcut is looked up and fed to handleCharacter as if its
		          // key had been tapped, so it joins composingText when prediction is on. With
		          // "ForU" the codes are 70, 111, 114 and 85, and a shifted keyboard uppercases
		          // them first.
		          int				len = shortcut.length();
		          for(int j=0; j<len; j++)
		          {
		          String char1=String.valueOf(shortcut.charAt(j));
				
			
				if(char1.equals("a")){handleCharacter(97);}
				else if(char1.equals("b")){handleCharacter(98);}
				else if(char1.equals("c")){handleCharacter(99);}
				else if(char1.equals("d")){handleCharacter(100);}
				else if(char1.equals("e")){handleCharacter(101);}
				else if(char1.equals("f")){handleCharacter(102);}
				else if(char1.equals("g")){handleCharacter(103);}
				else if(char1.equals("h")){handleCharacter(104);}
				else if(char1.equals("i")){handleCharacter(105);}
				else if(char1.equals("j")){handleCharacter(106);}
				else if(char1.equals("k")){handleCharacter(107);}
				else if(char1.equals("l")){handleCharacter(108);}
				else if(char1.equals("m")){handleCharacter(109);}
				else if(char1.equals("n")){handleCharacter(110);}
				else if(char1.equals("o")){handleCharacter(111);}
				else if(char1.equals("p")){handleCharacter(112);}
				else if(char1.equals("q")){handleCharacter(113);}
				else if(char1.equals("r")){handleCharacter(114);}
				else if(char1.equals("s")){handleCharacter(115);}
				else if(char1.equals("t")){handleCharacter(116);}
				else if(char1.equals("u")){handleCharacter(117);}
				else if(char1.equals("v")){handleCharacter(118);}
				else if(char1.equals("w")){handleCharacter(119);}
				else if(char1.equals("x")){handleCharacter(120);}
				else if(char1.equals("y")){handleCharacter(121);}
				else if(char1.equals("z")){handleCharacter(122);}
				
				// This chain starts a new if, so a lowercase letter matched above also runs
				// through it but matches nothing here; a character found in neither chain is
				// skipped.
				if(char1.equals("A")){handleCharacter(65);}
				else if(char1.equals("B")){handleCharacter(66);}
				else if(char1.equals("C")){handleCharacter(67);}
				else if(char1.equals("D")){handleCharacter(68);}
				else if(char1.equals("E")){handleCharacter(69);}
				else if(char1.equals("F")){handleCharacter(70);}
				else if(char1.equals("G")){handleCharacter(71);}
				else if(char1.equals("H")){handleCharacter(72);}
				else if(char1.equals("I")){handleCharacter(73);}
				else if(char1.equals("J")){handleCharacter(74);}
				else if(char1.equals("K")){handleCharacter(75);}
				else if(char1.equals("L")){handleCharacter(76);}
				else if(char1.equals("M")){handleCharacter(77);}
				else if(char1.equals("N")){handleCharacter(78);}
				else if(char1.equals("O")){handleCharacter(79);}
				else if(char1.equals("P")){handleCharacter(80);}
				else if(char1.equals("Q")){handleCharacter(81);}
				else if(char1.equals("R")){handleCharacter(82);}
				else if(char1.equals("S")){handleCharacter(83);}
				else if(char1.equals("T")){handleCharacter(84);}
				else if(char1.equals("U")){handleCharacter(85);}
				else if(char1.equals("V")){handleCharacter(86);}
				else if(char1.equals("W")){handleCharacter(87);}
				else if(char1.equals("X")){handleCharacter(88);}
				else if(char1.equals("Y")){handleCharacter(89);}
				else if(char1.equals("Z")){handleCharacter(90);}
				
				else if(char1.equals("[")){handleCharacter(91);}
				else if(char1.equals("\"")){handleCharacter(92);}
				else if(char1.equals("]")){handleCharacter(93);}
				else if(char1.equals("^")){handleCharacter(94);}
				else if(char1.equals("_")){handleCharacter(95);}
				
				else if(char1.equals("\ufffd?")){handleCharacter(3161);}
				else if(char1.equals("\ud83d\ude02")){handleCharacter(3162);}
				else if(char1.equals("\ud83d\ude03")){handleCharacter(3163);}
				else if(char1.equals("\ud83d\ude04")){handleCharacter(3164);}
				
				else if(char1.equals("0")){handleCharacter(48);}
				else if(char1.equals("1")){handleCharacter(49);}
				else if(char1.equals("2")){handleCharacter(50);}
				else if(char1.equals("3")){handleCharacter(51);}
				else if(char1.equals("4")){handleCharacter(52);}
				else if(char1.equals("5")){handleCharacter(53);}
				else if(char1.equals("6")){handleCharacter(54);}
				else if(char1.equals("7")){handleCharacter(55);}
				else if(char1.equals("8")){handleCharacter(56);}
				else if(char1.equals("9")){handleCharacter(57);}
				// For Symbols keys
				else if(char1.equals(" ")){handleCharacter(32);}
				else if(char1.equals("!")){handleCharacter(33);}
				else if(char1.equals("#")){handleCharacter(35);}
				else if(char1.equals("$")){handleCharacter(36);}
				else if(char1.equals("%")){handleCharacter(37);}
				else if(char1.equals("&")){handleCharacter(38);}
				else if(char1.equals("'")){handleCharacter(39);}
				else if(char1.equals("(")){handleCharacter(40);}
				else if(char1.equals(")")){handleCharacter(41);}
				else if(char1.equals("*")){handleCharacter(42);}
				else if(char1.equals("+")){handleCharacter(43);}
				else if(char1.equals(",")){handleCharacter(44);}
				else if(char1.equals("-")){handleCharacter(45);}
				else if(char1.equals(".")){handleCharacter(46);}
				else if(char1.equals("/")){handleCharacter(47);}
				
				else if(char1.equals("@")){handleCharacter(64);}
				
		          }
          }
          
		else 
		{
			// Any other code, letters included, is treated as a character to type.
			handleCharacter(primaryCode);
		}
		}

	@Override
	public void onText(CharSequence text) 
	{
		InputConnection ic	=	getCurrentInputConnection();
		if(ic!=null) 
		{
			// The batch groups committing the word and the new text into one editor update.
			ic.beginBatchEdit();
			if(composingText.length()>0) 
			{
				commitComposing(ic);
			}
			ic.commitText(text, 1);
			ic.endBatchEdit();
			updateShiftState(getCurrentInputEditorInfo());
		}
	}



	@Override
	public void swipeLeft() 
	{
		Log.d("Main", "swipe left");

		// Cycles forward through three keyboards and wraps to the first. A keyboard not in the
		// list, such as qwerty1Keyboard, leaves cur at 0, so the swipe shows symbolsKeyboard.
		ResourceKeyboard[] keyboards	=	{	qwertyKeyboard,
												symbolsKeyboard,
												symbolsShiftKeyboard
											};

		int cur	=	0;
		for(int i=0; i<keyboards.length; i++) 
		{
			if(keyboards[i]==keyboardView.getKeyboard()) 
			{
				cur	=	i;
				break;
			}
		}
		int next	=	(cur+1);
		if(next>=keyboards.length) 
		{
			keyboardView.setKeyboard(keyboards[0]);
		} 
		else 
		{
			keyboardView.setKeyboard(keyboards[next]);
		}
	}



	@Override
	public void swipeRight() 
	{

		Log.d("Main", "swipe right");

		ResourceKeyboard[] keyboards	=	{	qwertyKeyboard,
												symbolsKeyboard,
												symbolsShiftKeyboard
											};

		// The same cycle run backwards. Starting cur at the last index means a keyboard not in the
		// list also leads to index 1, symbolsKeyboard.
		int cur	=	keyboards.length-1;
		for(int i=keyboards.length-1; i>=0; i--) 
		{
			if(keyboards[i]==keyboardView.getKeyboard()) 
			{
				cur	=	i;
				break;
			}
		}
		int next	=	(cur-1);
		if(next<0) 
		{
			keyboardView.setKeyboard(keyboards[keyboards.length-1]);
		} 
		else 
		{
			keyboardView.setKeyboard(keyboards[next]);
		}
	}



	@Override
	public void swipeDown() 
	{
		
	}



	@Override
	public void swipeUp() 
	{
		
	}



	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		switch(keyCode) 
		{
			case KeyEvent.KEYCODE_BACK:
				// Only the first, non-repeated BACK press goes to the view; when handleBack
				// returns true the view has used the press, and the event stops here.
				if(event.getRepeatCount()==0 && keyboardView!=null) 
				{
					if(keyboardView.handleBack()) 
					{
						return true;
					}
				}
			break;
			case KeyEvent.KEYCODE_DEL:
				// A hardware delete while composing goes through the soft delete path so
				// composingText stays in step; with nothing composing, the app handles it.
				if(composingText.length()>0) 
				{
					onKey(Keyboard.KEYCODE_DELETE, null);
					return true;
				}
				break;
			case KeyEvent.KEYCODE_ENTER:
				// Returning false leaves Enter to the editor and skips super.
				return false;
			default:
				// Alt+Space becomes the key sequence A N D R O I D. The Alt meta state is cleared
				// first so it does not modify those keys.
				if(keyCode==KeyEvent.KEYCODE_SPACE && (event.getMetaState()&KeyEvent.META_ALT_ON)!=0) 
				{
					InputConnection ic	=	getCurrentInputConnection();
					if(ic!=null) 
					{
						ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
						sendKeyDownUp(KeyEvent.KEYCODE_A);
						sendKeyDownUp(KeyEvent.KEYCODE_N);
						sendKeyDownUp(KeyEvent.KEYCODE_D);
						sendKeyDownUp(KeyEvent.KEYCODE_R);
						sendKeyDownUp(KeyEvent.KEYCODE_O);
						sendKeyDownUp(KeyEvent.KEYCODE_I);
						sendKeyDownUp(KeyEvent.KEYCODE_D);
						return true;
					}
				}
				if(predictionEnabled) 
				{
					// The meta state takes in this press and is used to turn it into a character;
					// then one-shot modifiers are released, so a single shift press affects only
					// the next letter.
					metaState	=	MetaKeyKeyListener.handleKeyDown(metaState, keyCode, event);
					int c	=	event.getUnicodeChar(MetaKeyKeyListener.getMetaState(metaState));
					metaState	=	MetaKeyKeyListener.adjustMetaAfterKeypress(metaState);
					
					InputConnection ic	=	getCurrentInputConnection();
					boolean processed	=	false;
					if(c!=0 && ic!=null) 
					{
						// A dead key reports its accent with the COMBINING_ACCENT bit set; masking
						// leaves the accent character itself.
						if((c&KeyCharacterMap.COMBINING_ACCENT)!=0) 
						{
							c	=	c&KeyCharacterMap.COMBINING_ACCENT_MASK;
						}
						// If the last composing character combines with c, the pair is replaced by
						// one composed character, for example an accent followed by a letter
						// becomes the accented letter.
						if(composingText.length()>0) 
						{
							char accent	=	composingText.charAt(composingText.length()-1);
							int composed	=	KeyEvent.getDeadChar(accent, c);
							if(composed!=0) 
							{
								c	=	composed;
								composingText.setLength(composingText.length()-1);
							}
						}
						// Passing null keyCodes sends the character through the same handling as
						// soft keys.
						onKey(c, null);
						processed	=	true;
					}
					if(processed) 
					{
						return true;
					}
				}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}



	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{
		if(predictionEnabled) 
		{
			// Mirrors onKeyDown so that releasing a held modifier is recorded in metaState.
			metaState	=	MetaKeyKeyListener.handleKeyUp(metaState, keyCode, event);
		}
		return super.onKeyUp(keyCode, event);
	}



	private void sendKeyDownUp(int key) 
	{
		// A down event and an up event with the same code form one complete key press for the
		// editor.
		getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
		getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
	}
	
	
	private void handleCharacter(int primaryCode) 
	{
		// Case comes from the view's shift state only while the input view is visible;
		// Character.toUpperCase(int) leaves non-letters unchanged.
		if(isInputViewShown()) 
		{
			if(keyboardView.isShifted()) 
			{
				primaryCode	=	Character.toUpperCase(primaryCode);
			}
		}
		
		// checking the pressed char
		checkCharacter(primaryCode);
		
		if(predictionEnabled) 
		{
			// The cast appends one UTF-16 unit per key, and the whole word is re-sent as the
			// composing region each time.
			composingText.append((char)primaryCode);
			getCurrentInputConnection().setComposingText(composingText, 1);
			updateShiftState(getCurrentInputEditorInfo());
			updateCandidates();
		} 
		else 
		{
			getCurrentInputConnection().commitText(String.valueOf((char)primaryCode), 1);
		}
	}
	
	// method to check the pressed char
	private boolean 	checkCharacter(int ch)
	{
		
		if((ch > 0x30 && ch < 0x39) || (ch > 0x61 && ch < 0x7A))
		{
			try
				{
				Character.isLetterOrDigit(ch);
				}
			catch (Exception e)
				{
				Toast.makeText(getApplication(), "simbols not display", 9).show();
				}
		}		
		return true;
	}

	
	public final void pickSuggestion(int index)
	 {
		 // Completions are used only in fullscreen mode and only for an index inside the array;
		 // any other pick commits the composing word, which is the only item updateCandidates
		 // offers.
		 if(fullscreenMode && completions!=null && index>=0 && index<completions.length) 
		 {
			 CompletionInfo comp	=	completions[index];
			 getCurrentInputConnection().commitCompletion(comp);
			 
			 if(candidateView!=null) 
			 {
				 candidateView.clear();
			 }
			 updateShiftState(getCurrentInputEditorInfo());
		 } 
		 else if(composingText.length()>0) 
		 {
			 commitComposing(getCurrentInputConnection());
		 }
	 }
	
	 private void updateCandidates()
	 {
		 // In fullscreen mode the strip belongs to onDisplayCompletions, so composing changes
		 // leave it alone. Otherwise the single suggestion is the word being typed, or nothing
		 // when that word is empty.
		 if(!fullscreenMode) 
		 {
			 if(composingText.length()>0) 
			 {
				 ArrayList<String> list	=	new ArrayList<String>();
				 list.add(composingText.toString());
				 
				 setSuggestions(list, true);
			 } 
			 else 
			 {
				 setSuggestions(null, false);
			 }
		 }
	 }
	 
	 private void updateShiftState(EditorInfo attribute)
	 {
		 // Runs only while a qwerty-family keyboard is showing, so this path changes shift only on
		 // those keyboards.
		 if(attribute!=null && keyboardView!=null && (qwertyKeyboard==keyboardView.getKeyboard() || qwerty1Keyboard==keyboardView.getKeyboard())) 
		 {
			 EditorInfo editorInfo	=	getCurrentInputEditorInfo();
			 int shiftMode	=	0;
			 if(editorInfo!=null && editorInfo.inputType!=InputType.TYPE_NULL) 
			 {
				 // getCursorCapsMode returns nonzero when the editor wants capitals at the cursor,
				 // for example at the start of a sentence in a sentence-caps field.
				 shiftMode	=	getCurrentInputConnection().getCursorCapsMode(attribute.inputType);
			 }
			 
			 boolean shifted	=	false;
			 if(capsLock || shiftMode!=0) 
			 {
				 shifted	=	true;
			 }
			 keyboardView.setShifted(shifted);
		 }
	 }
	 
	 private void commitComposing(InputConnection ic)
	 {
		 // Empty text makes this a no-op, so callers may call it without checking first.
		 if(composingText.length()>0) 
		 {
			 ic.commitText(composingText, 1);
			 composingText.setLength(0);
			 updateCandidates();
		 }
	 }
	 
	 /**
	  * Two shift taps within this many milliseconds toggle capsLock.
	  */
	 private static final long DOUBLE_TAP_THRESHOLD	=	800;
	 private void handleShiftTap()
	 {
		 long when	=	System.currentTimeMillis();
		 // Example: taps at 1000 ms and 1500 ms give 1800 > 1500, so capsLock flips and
		 // lastShiftTime resets to 0; a third tap at 1700 ms gives 800 > 1700, which is false, so
		 // it starts a new pair.
		 if((lastShiftTime + DOUBLE_TAP_THRESHOLD)>when) 
		 {
			 // double tap is Caps Locked
			 capsLock	=	!capsLock;
			 lastShiftTime	=	0;
		 } 
		 else 
		 {
			 lastShiftTime	=	when;
		 }
	 }
	 
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			// Any preference change rebuilds and installs the view with the current keyboardMode,
			// picking up a new layout, colour or background.
			this.setInputView(this.onCreateInputView());
			
		}



		private void setSuggestions(List<String> list, boolean completions) {
			// The strip is shown when there is something to list or the extract view is up; this
			// method does not hide it, and onFinishInput does.
			if(list!=null && list.size()>0) 
			{
				setCandidatesViewShown(true);
			} 
			else if(isExtractViewShown()) 
			{
				setCandidatesViewShown(true);
			}
			if(candidateView!=null) 
			{
				candidateView.setItems(list, completions);
			}

}


		@Override
		public void onDisplayCompletions(CompletionInfo[] completions) {
			if(fullscreenMode) {
				// Stored so pickSuggestion can commit completions[index]; null entries are left
				// out of the list that is shown.
				this.completions = completions;
				if(completions != null){
					List<String> list = new ArrayList<String>();
					for (int i = 0; i < completions.length; i++) {
						CompletionInfo ci =completions[i];
						if (ci != null) {
							list.add(ci.getText().toString());
						}
					}
					setSuggestions(list, true);
				}
				else{
					setSuggestions(null, false);
				}
				
			}

		}



@Override
public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart, int candidatesEnd) {
	super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
	// When the cursor or selection ends anywhere other than the end of the composing region, the
	// word is dropped: the buffer is cleared, and finishComposingText keeps the text already in
	// the editor. For example, a composing region of 10 to 13 and a tap at 5 give newSelStart 5,
	// not 13.
	if(composingText.length()>0 && (newSelStart!=candidatesEnd || newSelEnd!=candidatesEnd)) 
	{
		composingText.setLength(0);
		updateCandidates();
		InputConnection ic	=	getCurrentInputConnection();
		if(ic!=null) 
		{
			ic.finishComposingText();
		}
	}
}

}
