/*
 * Holds typed references to the views of the activity_building layout, so callers read them as
 * fields instead of looking each one up by ID. Callers get an instance from one of the two inflate
 * methods, which inflate the layout and then call bind, or from bind directly on a view tree they
 * already inflated. bind searches the tree for each required ID in a fixed order. It throws a
 * NullPointerException naming the first ID it cannot find; otherwise it hands every found view to
 * the private constructor, which stores them in final fields. getRoot returns the root
 * ConstraintLayout that bind received.
 */
package com.evvitra.strife.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitra.strife.R;

/**
 * Implements ViewBinding, whose one method, getRoot, lets generic code reach the top of the tree
 * without knowing this class. The constructor is private and bind is the only code that calls it,
 * so every instance holds a full set of non-null views. The class is final, so no subclass can add
 * fields that bind would leave unset.
 */
public final class ActivityBuildingBinding implements ViewBinding {
  /**
   * Refers to the same object as buildingsLayout: bind casts the view it is given to
   * ConstraintLayout once and passes that one reference for both constructor parameters. It stays
   * private and is read only through getRoot, while code using buildingsLayout gets the identical
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addall1;

  /**
   * Fields run in the string order of their names, not numeric order, which is why addall10 to
   * addall13 come between addall1 and addall2. Comparing addall10 with addall2, the first
   * differing characters are '1' and '2', so the longer name sorts first. The constructor
   * parameters, the assignments and the lookups in bind all keep this same order.
   */
  @NonNull
  public final ImageView addall10;

  @NonNull
  public final ImageView addall11;

  @NonNull
  public final ImageView addall12;

  @NonNull
  public final ImageView addall13;

  @NonNull
  public final ImageView addall2;

  @NonNull
  public final ImageView addall3;

  @NonNull
  public final ImageView addall4;

  @NonNull
  public final ImageView addall5;

  @NonNull
  public final ImageView addall6;

  @NonNull
  public final ImageView addall7;

  @NonNull
  public final ImageView addall8;

  /**
   * Closes the addall set: bind requires all thirteen IDs addall_1 to addall_13 in the inflated
   * tree, so dropping any one from the layout makes bind throw rather than leave this field unset.
   * The view found must be an ImageView or a subclass of it, because the assignment in bind casts
   * to that type.
   */
  @NonNull
  public final ImageView addall9;

  /**
   * Each numbered b set, b1 to b13, has exactly three views: a Description and a QueueCount, both
   * TextView, and a queueSeekbar, which is a SeekBar. Unlike most fields here, these names equal
   * their IDs letter for letter, because IDs such as b10Description contain no underscores to
   * strip.
   */
  @NonNull
  public final TextView b10Description;

  /**
   * To show a number in this or any other TextView field, pass text such as String.valueOf(n).
   * TextView.setText with an int argument treats the int as a string resource ID and throws
   * Resources.NotFoundException when no such resource exists, so setText(5) does not display 5.
   */
  @NonNull
  public final TextView b10QueueCount;

  /**
   * A SeekBar's getProgress returns an int bounded by the bar's minimum and maximum, and
   * setProgress clamps values outside that range instead of rejecting them; with a maximum of 10,
   * setProgress(15) leaves progress at 10. The lowercase q in the field name copies the ID
   * b10queueSeekbar exactly.
   */
  @NonNull
  public final SeekBar b10queueSeekbar;

  @NonNull
  public final TextView b11Description;

  @NonNull
  public final TextView b11QueueCount;

  @NonNull
  public final SeekBar b11queueSeekbar;

  @NonNull
  public final TextView b12Description;

  @NonNull
  public final TextView b12QueueCount;

  @NonNull
  public final SeekBar b12queueSeekbar;

  @NonNull
  public final TextView b13Description;

  @NonNull
  public final TextView b13QueueCount;

  @NonNull
  public final SeekBar b13queueSeekbar;

  /**
   * Although it carries index 1, the b1 set comes after b13 here. Comparing b13Description with
   * b1Description, the third characters are '3' and 'D', and digits have lower character codes
   * than capital letters. The same rule places b2 after b1 and puts b10 through b13 ahead of both.
   */
  @NonNull
  public final TextView b1Description;

  @NonNull
  public final TextView b1QueueCount;

  @NonNull
  public final SeekBar b1queueSeekbar;

  @NonNull
  public final TextView b2Description;

  @NonNull
  public final TextView b2QueueCount;

  @NonNull
  public final SeekBar b2queueSeekbar;

  @NonNull
  public final TextView b3Description;

  @NonNull
  public final TextView b3QueueCount;

  @NonNull
  public final SeekBar b3queueSeekbar;

  @NonNull
  public final TextView b4Description;

  @NonNull
  public final TextView b4QueueCount;

  @NonNull
  public final SeekBar b4queueSeekbar;

  @NonNull
  public final TextView b5Description;

  @NonNull
  public final TextView b5QueueCount;

  @NonNull
  public final SeekBar b5queueSeekbar;

  @NonNull
  public final TextView b6Description;

  @NonNull
  public final TextView b6QueueCount;

  @NonNull
  public final SeekBar b6queueSeekbar;

  @NonNull
  public final TextView b7Description;

  @NonNull
  public final TextView b7QueueCount;

  @NonNull
  public final SeekBar b7queueSeekbar;

  @NonNull
  public final TextView b8Description;

  @NonNull
  public final TextView b8QueueCount;

  @NonNull
  public final SeekBar b8queueSeekbar;

  @NonNull
  public final TextView b9Description;

  @NonNull
  public final TextView b9QueueCount;

  /**
   * Ends the b sets. building1 comes next because, comparing b9queueSeekbar with building1, the
   * second characters are '9' and 'u', and the digit has the lower code.
   */
  @NonNull
  public final SeekBar b9queueSeekbar;

  /**
   * Each building set, 1 to 13, holds eight TextViews: the bare buildingN view and seven with the
   * suffixes Count, CurrentPercentage, CurrentPercentageText, DesiredPercentage,
   * DesiredPercentageText, ToBuild and ToBuildText. The bare building1 sits first, but its seven
   * suffixed siblings appear only after the whole building13 set. That is because building1 is a
   * prefix of building10, whereas building1Count differs from building13 at a letter.
   */
  @NonNull
  public final TextView building1;

  /**
   * A bare buildingN field maps to an ID of identical spelling, here building10, since that ID has
   * no underscore. The suffixed fields of the same set come from IDs with one to three
   * underscores.
   */
  @NonNull
  public final TextView building10;

  /**
   * The field name is the ID building10_count with the underscore dropped and the letter after it
   * uppercased, turning _count into Count.
   */
  @NonNull
  public final TextView building10Count;

  /**
   * Comes from building10_current_percentage: both underscores are removed and both following
   * letters capitalised, giving CurrentPercentage. This field and the Text-suffixed one below are
   * separate views of the same type, so swapping them in caller code compiles without complaint
   * and shows up only on screen.
   */
  @NonNull
  public final TextView building10CurrentPercentage;

  /**
   * The three underscores in building10_current_percentage_text become three capitals here.
   * Because this name extends building10CurrentPercentage, string order puts it directly after
   * that field, and the lookups in bind keep the pair adjacent too.
   */
  @NonNull
  public final TextView building10CurrentPercentageText;

  /**
   * The Desired pair follows the Current pair because 'C' sorts before 'D'. Count precedes both
   * Current fields because comparing Count with Current, 'o' sorts before 'u'.
   */
  @NonNull
  public final TextView building10DesiredPercentage;

  @NonNull
  public final TextView building10DesiredPercentageText;

  /**
   * ToBuild comes last among each set's suffixes because 'T' sorts after 'C' and 'D', the first
   * letters of the other suffixes. Its Text variant follows it for the same prefix reason as the
   * percentage pairs.
   */
  @NonNull
  public final TextView building10ToBuild;

  /**
   * Last field of the building10 set; building11 starts the next set. Since building10 through
   * building13 all sort before building1Count, the sets run in this order: bare building1, then
   * 10, 11, 12 and 13, then the suffixed building1 fields, then 2 to 9.
   */
  @NonNull
  public final TextView building10ToBuildText;

  @NonNull
  public final TextView building11;

  @NonNull
  public final TextView building11Count;

  @NonNull
  public final TextView building11CurrentPercentage;

  @NonNull
  public final TextView building11CurrentPercentageText;

  @NonNull
  public final TextView building11DesiredPercentage;

  @NonNull
  public final TextView building11DesiredPercentageText;

  @NonNull
  public final TextView building11ToBuild;

  @NonNull
  public final TextView building11ToBuildText;

  @NonNull
  public final TextView building12;

  @NonNull
  public final TextView building12Count;

  @NonNull
  public final TextView building12CurrentPercentage;

  @NonNull
  public final TextView building12CurrentPercentageText;

  @NonNull
  public final TextView building12DesiredPercentage;

  @NonNull
  public final TextView building12DesiredPercentageText;

  @NonNull
  public final TextView building12ToBuild;

  @NonNull
  public final TextView building12ToBuildText;

  @NonNull
  public final TextView building13;

  @NonNull
  public final TextView building13Count;

  @NonNull
  public final TextView building13CurrentPercentage;

  @NonNull
  public final TextView building13CurrentPercentageText;

  @NonNull
  public final TextView building13DesiredPercentage;

  @NonNull
  public final TextView building13DesiredPercentageText;

  @NonNull
  public final TextView building13ToBuild;

  @NonNull
  public final TextView building13ToBuildText;

  /**
   * Resumes the building1 set after building13ToBuildText. Comparing building13ToBuildText with
   * building1Count, the ninth characters are '3' and 'C', and the digit sorts first. A building14
   * set would likewise sort between building13ToBuildText and this field.
   */
  @NonNull
  public final TextView building1Count;

  @NonNull
  public final TextView building1CurrentPercentage;

  @NonNull
  public final TextView building1CurrentPercentageText;

  @NonNull
  public final TextView building1DesiredPercentage;

  @NonNull
  public final TextView building1DesiredPercentageText;

  @NonNull
  public final TextView building1ToBuild;

  @NonNull
  public final TextView building1ToBuildText;

  @NonNull
  public final TextView building2;

  @NonNull
  public final TextView building2Count;

  @NonNull
  public final TextView building2CurrentPercentage;

  @NonNull
  public final TextView building2CurrentPercentageText;

  @NonNull
  public final TextView building2DesiredPercentage;

  @NonNull
  public final TextView building2DesiredPercentageText;

  @NonNull
  public final TextView building2ToBuild;

  @NonNull
  public final TextView building2ToBuildText;

  @NonNull
  public final TextView building3;

  @NonNull
  public final TextView building3Count;

  @NonNull
  public final TextView building3CurrentPercentage;

  @NonNull
  public final TextView building3CurrentPercentageText;

  @NonNull
  public final TextView building3DesiredPercentage;

  @NonNull
  public final TextView building3DesiredPercentageText;

  @NonNull
  public final TextView building3ToBuild;

  @NonNull
  public final TextView building3ToBuildText;

  @NonNull
  public final TextView building4;

  @NonNull
  public final TextView building4Count;

  @NonNull
  public final TextView building4CurrentPercentage;

  @NonNull
  public final TextView building4CurrentPercentageText;

  @NonNull
  public final TextView building4DesiredPercentage;

  @NonNull
  public final TextView building4DesiredPercentageText;

  @NonNull
  public final TextView building4ToBuild;

  @NonNull
  public final TextView building4ToBuildText;

  @NonNull
  public final TextView building5;

  @NonNull
  public final TextView building5Count;

  @NonNull
  public final TextView building5CurrentPercentage;

  @NonNull
  public final TextView building5CurrentPercentageText;

  @NonNull
  public final TextView building5DesiredPercentage;

  @NonNull
  public final TextView building5DesiredPercentageText;

  @NonNull
  public final TextView building5ToBuild;

  @NonNull
  public final TextView building5ToBuildText;

  @NonNull
  public final TextView building6;

  @NonNull
  public final TextView building6Count;

  @NonNull
  public final TextView building6CurrentPercentage;

  @NonNull
  public final TextView building6CurrentPercentageText;

  @NonNull
  public final TextView building6DesiredPercentage;

  @NonNull
  public final TextView building6DesiredPercentageText;

  @NonNull
  public final TextView building6ToBuild;

  @NonNull
  public final TextView building6ToBuildText;

  @NonNull
  public final TextView building7;

  @NonNull
  public final TextView building7Count;

  @NonNull
  public final TextView building7CurrentPercentage;

  @NonNull
  public final TextView building7CurrentPercentageText;

  @NonNull
  public final TextView building7DesiredPercentage;

  @NonNull
  public final TextView building7DesiredPercentageText;

  @NonNull
  public final TextView building7ToBuild;

  @NonNull
  public final TextView building7ToBuildText;

  @NonNull
  public final TextView building8;

  @NonNull
  public final TextView building8Count;

  @NonNull
  public final TextView building8CurrentPercentage;

  @NonNull
  public final TextView building8CurrentPercentageText;

  @NonNull
  public final TextView building8DesiredPercentage;

  @NonNull
  public final TextView building8DesiredPercentageText;

  @NonNull
  public final TextView building8ToBuild;

  @NonNull
  public final TextView building8ToBuildText;

  @NonNull
  public final TextView building9;

  @NonNull
  public final TextView building9Count;

  @NonNull
  public final TextView building9CurrentPercentage;

  @NonNull
  public final TextView building9CurrentPercentageText;

  @NonNull
  public final TextView building9DesiredPercentage;

  @NonNull
  public final TextView building9DesiredPercentageText;

  @NonNull
  public final TextView building9ToBuild;

  /**
   * Closes the last building set. Comparing building9ToBuildText with buildingVideoView, the ninth
   * characters are '9' and 'V', and the digit sorts first, so the video view comes right after.
   */
  @NonNull
  public final TextView building9ToBuildText;

  /**
   * Only a reference to the VideoView. Nothing in this class sets a video source or starts
   * playback, so the view shows nothing until other code calls methods such as setVideoURI and
   * then start on it.
   */
  @NonNull
  public final VideoView buildingVideoView;

  /**
   * The root of the layout, not a child. bind fills this field by casting the view passed in
   * rather than by an ID lookup, so the root's own ID is never checked and can never cause the
   * missing-view error. It is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout buildingsLayout;

  /**
   * A ScrollView accepts exactly one direct child, and adding a second child in code makes it
   * throw IllegalStateException. Views added at run time therefore belong inside its existing
   * child, not on the ScrollView itself.
   */
  @NonNull
  public final ScrollView buildingsScrollView;

  /**
   * Declared as ImageView, like the other button-named fields, so only ImageView and View methods
   * are reachable without a cast. Calling setOnClickListener also makes the view clickable, which
   * a View is not by default.
   */
  @NonNull
  public final ImageView buttonBuildDestroy;

  /**
   * Taken from the ID button_desired_percent. Like every field here, the view may sit anywhere
   * under the root, not only among its direct children, so moving it into a nested container such
   * as the scroll view does not affect bind.
   */
  @NonNull
  public final ImageView buttonDesiredPercent;

  /**
   * From button_game_screen. It sits after buttonDesiredPercent because, comparing the two names,
   * 'G' sorts after 'D'.
   */
  @NonNull
  public final ImageView buttonGameScreen;

  /**
   * SwitchCompat comes from AppCompat rather than the platform. The layout element must be that
   * class or a subclass, so a platform Switch with this ID would fail the cast in bind. Its
   * OnCheckedChangeListener fires on setChecked calls made in code as well as on user taps, so
   * state restored after a listener is attached triggers a callback.
   */
  @NonNull
  public final SwitchCompat destroySwitch;

  /**
   * Typed as plain View, as are divider2Build and divider4Build, so any element type with these
   * IDs passes the cast in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2Build;

  /**
   * Unlike the other three divider fields, this one is a TextView. If its layout element became a
   * non-text view, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final TextView divider3;

  @NonNull
  public final View divider4Build;

  /**
   * Gold, iron and wood each have a value field and a separate Title field, both TextView. The
   * value field sorts first because its name is a prefix of the Title one.
   */
  @NonNull
  public final TextView goldReqBuildings;

  /**
   * Its ID goldReqBuildingsTitle has no underscores, so the field repeats it exactly; the iron and
   * wood titles are spelled the same way.
   */
  @NonNull
  public final TextView goldReqBuildingsTitle;

  @NonNull
  public final TextView ironReqBuildings;

  @NonNull
  public final TextView ironReqBuildingsTitle;

  /**
   * Comes from left_arrow_b1. The letter after the last underscore is uppercased, so the index
   * reads B1 in the field while the ID keeps a lowercase b1. There is one left arrow and one right
   * arrow for each index from 1 to 13.
   */
  @NonNull
  public final ImageView leftArrowB1;

  @NonNull
  public final ImageView leftArrowB10;

  @NonNull
  public final ImageView leftArrowB11;

  @NonNull
  public final ImageView leftArrowB12;

  @NonNull
  public final ImageView leftArrowB13;

  @NonNull
  public final ImageView leftArrowB2;

  @NonNull
  public final ImageView leftArrowB3;

  @NonNull
  public final ImageView leftArrowB4;

  @NonNull
  public final ImageView leftArrowB5;

  @NonNull
  public final ImageView leftArrowB6;

  @NonNull
  public final ImageView leftArrowB7;

  @NonNull
  public final ImageView leftArrowB8;

  @NonNull
  public final ImageView leftArrowB9;

  /**
   * Its ID is already in camel case, so the field name is identical to it.
   */
  @NonNull
  public final TextView maxBuildInformation;

  /**
   * The four player fields, food, gold, iron and wood, are TextViews found by IDs with one
   * underscore each, such as player_food. They sort alphabetically by that last part, with food
   * first.
   */
  @NonNull
  public final TextView playerFood;

  @NonNull
  public final TextView playerGold;

  @NonNull
  public final TextView playerIron;

  @NonNull
  public final TextView playerWood;

  /**
   * From the ID queuedObject_button, which mixes camel case with an underscore: the existing
   * capital O is kept and the underscore turns button into Button.
   */
  @NonNull
  public final ImageView queuedObjectButton;

  /**
   * The right arrows follow queuedObjectButton and precede spaceRemaining in every ordered list
   * here. rightArrowB10 to rightArrowB13 again come ahead of rightArrowB2, for the string-order
   * reason shown for the addall fields.
   */
  @NonNull
  public final ImageView rightArrowB1;

  @NonNull
  public final ImageView rightArrowB10;

  @NonNull
  public final ImageView rightArrowB11;

  @NonNull
  public final ImageView rightArrowB12;

  @NonNull
  public final ImageView rightArrowB13;

  @NonNull
  public final ImageView rightArrowB2;

  @NonNull
  public final ImageView rightArrowB3;

  @NonNull
  public final ImageView rightArrowB4;

  @NonNull
  public final ImageView rightArrowB5;

  @NonNull
  public final ImageView rightArrowB6;

  @NonNull
  public final ImageView rightArrowB7;

  @NonNull
  public final ImageView rightArrowB8;

  @NonNull
  public final ImageView rightArrowB9;

  /**
   * Paired with spaceRemainingTitle below. Both are TextViews found by camel case IDs of the same
   * spelling, and the value field comes first because its name is a prefix of the title's.
   */
  @NonNull
  public final TextView spaceRemaining;

  @NonNull
  public final TextView spaceRemainingTitle;

  /**
   * From textview_castles. Only the c after the underscore is capitalised, so the lowercase v of
   * textview stays as it is.
   */
  @NonNull
  public final TextView textviewCastles;

  @NonNull
  public final TextView textviewKingdomStrength;

  @NonNull
  public final TextView textviewLand;

  @NonNull
  public final TextView textviewPopulation;

  /**
   * The wood pair is last in name order, so woodReqBuildingsTitle is the final constructor
   * parameter and the final lookup in bind.
   */
  @NonNull
  public final TextView woodReqBuildings;

  @NonNull
  public final TextView woodReqBuildingsTitle;

  /**
   * Takes every view by position, in the same order as the fields, and the call in bind must match
   * that order argument by argument. Most parameters share the type TextView, so two swapped
   * arguments still compile and would store one view under another view's field. Adding a view
   * means inserting it at the matching position in the fields, the parameters, the assignments and
   * that call.
   */
  private ActivityBuildingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addall1,
      @NonNull ImageView addall10, @NonNull ImageView addall11, @NonNull ImageView addall12,
      @NonNull ImageView addall13, @NonNull ImageView addall2, @NonNull ImageView addall3,
      @NonNull ImageView addall4, @NonNull ImageView addall5, @NonNull ImageView addall6,
      @NonNull ImageView addall7, @NonNull ImageView addall8, @NonNull ImageView addall9,
      @NonNull TextView b10Description, @NonNull TextView b10QueueCount,
      @NonNull SeekBar b10queueSeekbar, @NonNull TextView b11Description,
      @NonNull TextView b11QueueCount, @NonNull SeekBar b11queueSeekbar,
      @NonNull TextView b12Description, @NonNull TextView b12QueueCount,
      @NonNull SeekBar b12queueSeekbar, @NonNull TextView b13Description,
      @NonNull TextView b13QueueCount, @NonNull SeekBar b13queueSeekbar,
      @NonNull TextView b1Description, @NonNull TextView b1QueueCount,
      @NonNull SeekBar b1queueSeekbar, @NonNull TextView b2Description,
      @NonNull TextView b2QueueCount, @NonNull SeekBar b2queueSeekbar,
      @NonNull TextView b3Description, @NonNull TextView b3QueueCount,
      @NonNull SeekBar b3queueSeekbar, @NonNull TextView b4Description,
      @NonNull TextView b4QueueCount, @NonNull SeekBar b4queueSeekbar,
      @NonNull TextView b5Description, @NonNull TextView b5QueueCount,
      @NonNull SeekBar b5queueSeekbar, @NonNull TextView b6Description,
      @NonNull TextView b6QueueCount, @NonNull SeekBar b6queueSeekbar,
      @NonNull TextView b7Description, @NonNull TextView b7QueueCount,
      @NonNull SeekBar b7queueSeekbar, @NonNull TextView b8Description,
      @NonNull TextView b8QueueCount, @NonNull SeekBar b8queueSeekbar,
      @NonNull TextView b9Description, @NonNull TextView b9QueueCount,
      @NonNull SeekBar b9queueSeekbar, @NonNull TextView building1,
      @NonNull TextView building10, @NonNull TextView building10Count,
      @NonNull TextView building10CurrentPercentage,
      @NonNull TextView building10CurrentPercentageText,
      @NonNull TextView building10DesiredPercentage,
      @NonNull TextView building10DesiredPercentageText, @NonNull TextView building10ToBuild,
      @NonNull TextView building10ToBuildText, @NonNull TextView building11,
      @NonNull TextView building11Count, @NonNull TextView building11CurrentPercentage,
      @NonNull TextView building11CurrentPercentageText,
      @NonNull TextView building11DesiredPercentage,
      @NonNull TextView building11DesiredPercentageText, @NonNull TextView building11ToBuild,
      @NonNull TextView building11ToBuildText, @NonNull TextView building12,
      @NonNull TextView building12Count, @NonNull TextView building12CurrentPercentage,
      @NonNull TextView building12CurrentPercentageText,
      @NonNull TextView building12DesiredPercentage,
      @NonNull TextView building12DesiredPercentageText, @NonNull TextView building12ToBuild,
      @NonNull TextView building12ToBuildText, @NonNull TextView building13,
      @NonNull TextView building13Count, @NonNull TextView building13CurrentPercentage,
      @NonNull TextView building13CurrentPercentageText,
      @NonNull TextView building13DesiredPercentage,
      @NonNull TextView building13DesiredPercentageText, @NonNull TextView building13ToBuild,
      @NonNull TextView building13ToBuildText, @NonNull TextView building1Count,
      @NonNull TextView building1CurrentPercentage,
      @NonNull TextView building1CurrentPercentageText,
      @NonNull TextView building1DesiredPercentage,
      @NonNull TextView building1DesiredPercentageText, @NonNull TextView building1ToBuild,
      @NonNull TextView building1ToBuildText, @NonNull TextView building2,
      @NonNull TextView building2Count, @NonNull TextView building2CurrentPercentage,
      @NonNull TextView building2CurrentPercentageText,
      @NonNull TextView building2DesiredPercentage,
      @NonNull TextView building2DesiredPercentageText, @NonNull TextView building2ToBuild,
      @NonNull TextView building2ToBuildText, @NonNull TextView building3,
      @NonNull TextView building3Count, @NonNull TextView building3CurrentPercentage,
      @NonNull TextView building3CurrentPercentageText,
      @NonNull TextView building3DesiredPercentage,
      @NonNull TextView building3DesiredPercentageText, @NonNull TextView building3ToBuild,
      @NonNull TextView building3ToBuildText, @NonNull TextView building4,
      @NonNull TextView building4Count, @NonNull TextView building4CurrentPercentage,
      @NonNull TextView building4CurrentPercentageText,
      @NonNull TextView building4DesiredPercentage,
      @NonNull TextView building4DesiredPercentageText, @NonNull TextView building4ToBuild,
      @NonNull TextView building4ToBuildText, @NonNull TextView building5,
      @NonNull TextView building5Count, @NonNull TextView building5CurrentPercentage,
      @NonNull TextView building5CurrentPercentageText,
      @NonNull TextView building5DesiredPercentage,
      @NonNull TextView building5DesiredPercentageText, @NonNull TextView building5ToBuild,
      @NonNull TextView building5ToBuildText, @NonNull TextView building6,
      @NonNull TextView building6Count, @NonNull TextView building6CurrentPercentage,
      @NonNull TextView building6CurrentPercentageText,
      @NonNull TextView building6DesiredPercentage,
      @NonNull TextView building6DesiredPercentageText, @NonNull TextView building6ToBuild,
      @NonNull TextView building6ToBuildText, @NonNull TextView building7,
      @NonNull TextView building7Count, @NonNull TextView building7CurrentPercentage,
      @NonNull TextView building7CurrentPercentageText,
      @NonNull TextView building7DesiredPercentage,
      @NonNull TextView building7DesiredPercentageText, @NonNull TextView building7ToBuild,
      @NonNull TextView building7ToBuildText, @NonNull TextView building8,
      @NonNull TextView building8Count, @NonNull TextView building8CurrentPercentage,
      @NonNull TextView building8CurrentPercentageText,
      @NonNull TextView building8DesiredPercentage,
      @NonNull TextView building8DesiredPercentageText, @NonNull TextView building8ToBuild,
      @NonNull TextView building8ToBuildText, @NonNull TextView building9,
      @NonNull TextView building9Count, @NonNull TextView building9CurrentPercentage,
      @NonNull TextView building9CurrentPercentageText,
      @NonNull TextView building9DesiredPercentage,
      @NonNull TextView building9DesiredPercentageText, @NonNull TextView building9ToBuild,
      @NonNull TextView building9ToBuildText, @NonNull VideoView buildingVideoView,
      @NonNull ConstraintLayout buildingsLayout, @NonNull ScrollView buildingsScrollView,
      @NonNull ImageView buttonBuildDestroy, @NonNull ImageView buttonDesiredPercent,
      @NonNull ImageView buttonGameScreen, @NonNull SwitchCompat destroySwitch,
      @NonNull View divider, @NonNull View divider2Build, @NonNull TextView divider3,
      @NonNull View divider4Build, @NonNull TextView goldReqBuildings,
      @NonNull TextView goldReqBuildingsTitle, @NonNull TextView ironReqBuildings,
      @NonNull TextView ironReqBuildingsTitle, @NonNull ImageView leftArrowB1,
      @NonNull ImageView leftArrowB10, @NonNull ImageView leftArrowB11,
      @NonNull ImageView leftArrowB12, @NonNull ImageView leftArrowB13,
      @NonNull ImageView leftArrowB2, @NonNull ImageView leftArrowB3,
      @NonNull ImageView leftArrowB4, @NonNull ImageView leftArrowB5,
      @NonNull ImageView leftArrowB6, @NonNull ImageView leftArrowB7,
      @NonNull ImageView leftArrowB8, @NonNull ImageView leftArrowB9,
      @NonNull TextView maxBuildInformation, @NonNull TextView playerFood,
      @NonNull TextView playerGold, @NonNull TextView playerIron, @NonNull TextView playerWood,
      @NonNull ImageView queuedObjectButton, @NonNull ImageView rightArrowB1,
      @NonNull ImageView rightArrowB10, @NonNull ImageView rightArrowB11,
      @NonNull ImageView rightArrowB12, @NonNull ImageView rightArrowB13,
      @NonNull ImageView rightArrowB2, @NonNull ImageView rightArrowB3,
      @NonNull ImageView rightArrowB4, @NonNull ImageView rightArrowB5,
      @NonNull ImageView rightArrowB6, @NonNull ImageView rightArrowB7,
      @NonNull ImageView rightArrowB8, @NonNull ImageView rightArrowB9,
      @NonNull TextView spaceRemaining, @NonNull TextView spaceRemainingTitle,
      @NonNull TextView textviewCastles, @NonNull TextView textviewKingdomStrength,
      @NonNull TextView textviewLand, @NonNull TextView textviewPopulation,
      @NonNull TextView woodReqBuildings, @NonNull TextView woodReqBuildingsTitle) {
    // Plain stores with no checks. bind has already rejected every null view before calling, so
    // the constructor relies on its only caller for the non-null guarantee.
    this.rootView = rootView;
    this.addall1 = addall1;
    this.addall10 = addall10;
    this.addall11 = addall11;
    this.addall12 = addall12;
    this.addall13 = addall13;
    this.addall2 = addall2;
    this.addall3 = addall3;
    this.addall4 = addall4;
    this.addall5 = addall5;
    this.addall6 = addall6;
    this.addall7 = addall7;
    this.addall8 = addall8;
    this.addall9 = addall9;
    this.b10Description = b10Description;
    this.b10QueueCount = b10QueueCount;
    this.b10queueSeekbar = b10queueSeekbar;
    this.b11Description = b11Description;
    this.b11QueueCount = b11QueueCount;
    this.b11queueSeekbar = b11queueSeekbar;
    this.b12Description = b12Description;
    this.b12QueueCount = b12QueueCount;
    this.b12queueSeekbar = b12queueSeekbar;
    this.b13Description = b13Description;
    this.b13QueueCount = b13QueueCount;
    this.b13queueSeekbar = b13queueSeekbar;
    this.b1Description = b1Description;
    this.b1QueueCount = b1QueueCount;
    this.b1queueSeekbar = b1queueSeekbar;
    this.b2Description = b2Description;
    this.b2QueueCount = b2QueueCount;
    this.b2queueSeekbar = b2queueSeekbar;
    this.b3Description = b3Description;
    this.b3QueueCount = b3QueueCount;
    this.b3queueSeekbar = b3queueSeekbar;
    this.b4Description = b4Description;
    this.b4QueueCount = b4QueueCount;
    this.b4queueSeekbar = b4queueSeekbar;
    this.b5Description = b5Description;
    this.b5QueueCount = b5QueueCount;
    this.b5queueSeekbar = b5queueSeekbar;
    this.b6Description = b6Description;
    this.b6QueueCount = b6QueueCount;
    this.b6queueSeekbar = b6queueSeekbar;
    this.b7Description = b7Description;
    this.b7QueueCount = b7QueueCount;
    this.b7queueSeekbar = b7queueSeekbar;
    this.b8Description = b8Description;
    this.b8QueueCount = b8QueueCount;
    this.b8queueSeekbar = b8queueSeekbar;
    this.b9Description = b9Description;
    this.b9QueueCount = b9QueueCount;
    this.b9queueSeekbar = b9queueSeekbar;
    this.building1 = building1;
    this.building10 = building10;
    this.building10Count = building10Count;
    this.building10CurrentPercentage = building10CurrentPercentage;
    this.building10CurrentPercentageText = building10CurrentPercentageText;
    this.building10DesiredPercentage = building10DesiredPercentage;
    this.building10DesiredPercentageText = building10DesiredPercentageText;
    this.building10ToBuild = building10ToBuild;
    this.building10ToBuildText = building10ToBuildText;
    this.building11 = building11;
    this.building11Count = building11Count;
    this.building11CurrentPercentage = building11CurrentPercentage;
    this.building11CurrentPercentageText = building11CurrentPercentageText;
    this.building11DesiredPercentage = building11DesiredPercentage;
    this.building11DesiredPercentageText = building11DesiredPercentageText;
    this.building11ToBuild = building11ToBuild;
    this.building11ToBuildText = building11ToBuildText;
    this.building12 = building12;
    this.building12Count = building12Count;
    this.building12CurrentPercentage = building12CurrentPercentage;
    this.building12CurrentPercentageText = building12CurrentPercentageText;
    this.building12DesiredPercentage = building12DesiredPercentage;
    this.building12DesiredPercentageText = building12DesiredPercentageText;
    this.building12ToBuild = building12ToBuild;
    this.building12ToBuildText = building12ToBuildText;
    this.building13 = building13;
    this.building13Count = building13Count;
    this.building13CurrentPercentage = building13CurrentPercentage;
    this.building13CurrentPercentageText = building13CurrentPercentageText;
    this.building13DesiredPercentage = building13DesiredPercentage;
    this.building13DesiredPercentageText = building13DesiredPercentageText;
    this.building13ToBuild = building13ToBuild;
    this.building13ToBuildText = building13ToBuildText;
    // Assignment order copies the parameter order and has no effect on behaviour, since each
    // statement only stores a reference; keeping it aligned lets the lists be compared line by
    // line.
    this.building1Count = building1Count;
    this.building1CurrentPercentage = building1CurrentPercentage;
    this.building1CurrentPercentageText = building1CurrentPercentageText;
    this.building1DesiredPercentage = building1DesiredPercentage;
    this.building1DesiredPercentageText = building1DesiredPercentageText;
    this.building1ToBuild = building1ToBuild;
    this.building1ToBuildText = building1ToBuildText;
    this.building2 = building2;
    this.building2Count = building2Count;
    this.building2CurrentPercentage = building2CurrentPercentage;
    this.building2CurrentPercentageText = building2CurrentPercentageText;
    this.building2DesiredPercentage = building2DesiredPercentage;
    this.building2DesiredPercentageText = building2DesiredPercentageText;
    this.building2ToBuild = building2ToBuild;
    this.building2ToBuildText = building2ToBuildText;
    this.building3 = building3;
    this.building3Count = building3Count;
    this.building3CurrentPercentage = building3CurrentPercentage;
    this.building3CurrentPercentageText = building3CurrentPercentageText;
    this.building3DesiredPercentage = building3DesiredPercentage;
    this.building3DesiredPercentageText = building3DesiredPercentageText;
    this.building3ToBuild = building3ToBuild;
    this.building3ToBuildText = building3ToBuildText;
    this.building4 = building4;
    this.building4Count = building4Count;
    this.building4CurrentPercentage = building4CurrentPercentage;
    this.building4CurrentPercentageText = building4CurrentPercentageText;
    this.building4DesiredPercentage = building4DesiredPercentage;
    this.building4DesiredPercentageText = building4DesiredPercentageText;
    this.building4ToBuild = building4ToBuild;
    this.building4ToBuildText = building4ToBuildText;
    this.building5 = building5;
    this.building5Count = building5Count;
    this.building5CurrentPercentage = building5CurrentPercentage;
    this.building5CurrentPercentageText = building5CurrentPercentageText;
    this.building5DesiredPercentage = building5DesiredPercentage;
    this.building5DesiredPercentageText = building5DesiredPercentageText;
    this.building5ToBuild = building5ToBuild;
    this.building5ToBuildText = building5ToBuildText;
    this.building6 = building6;
    this.building6Count = building6Count;
    this.building6CurrentPercentage = building6CurrentPercentage;
    this.building6CurrentPercentageText = building6CurrentPercentageText;
    this.building6DesiredPercentage = building6DesiredPercentage;
    this.building6DesiredPercentageText = building6DesiredPercentageText;
    this.building6ToBuild = building6ToBuild;
    this.building6ToBuildText = building6ToBuildText;
    this.building7 = building7;
    this.building7Count = building7Count;
    this.building7CurrentPercentage = building7CurrentPercentage;
    this.building7CurrentPercentageText = building7CurrentPercentageText;
    this.building7DesiredPercentage = building7DesiredPercentage;
    this.building7DesiredPercentageText = building7DesiredPercentageText;
    this.building7ToBuild = building7ToBuild;
    this.building7ToBuildText = building7ToBuildText;
    this.building8 = building8;
    this.building8Count = building8Count;
    this.building8CurrentPercentage = building8CurrentPercentage;
    this.building8CurrentPercentageText = building8CurrentPercentageText;
    this.building8DesiredPercentage = building8DesiredPercentage;
    this.building8DesiredPercentageText = building8DesiredPercentageText;
    this.building8ToBuild = building8ToBuild;
    this.building8ToBuildText = building8ToBuildText;
    this.building9 = building9;
    this.building9Count = building9Count;
    this.building9CurrentPercentage = building9CurrentPercentage;
    this.building9CurrentPercentageText = building9CurrentPercentageText;
    this.building9DesiredPercentage = building9DesiredPercentage;
    this.building9DesiredPercentageText = building9DesiredPercentageText;
    this.building9ToBuild = building9ToBuild;
    this.building9ToBuildText = building9ToBuildText;
    this.buildingVideoView = buildingVideoView;
    // Receives the same reference as rootView, which the first statement of this constructor
    // stored.
    this.buildingsLayout = buildingsLayout;
    this.buildingsScrollView = buildingsScrollView;
    this.buttonBuildDestroy = buttonBuildDestroy;
    this.buttonDesiredPercent = buttonDesiredPercent;
    this.buttonGameScreen = buttonGameScreen;
    this.destroySwitch = destroySwitch;
    this.divider = divider;
    this.divider2Build = divider2Build;
    this.divider3 = divider3;
    this.divider4Build = divider4Build;
    this.goldReqBuildings = goldReqBuildings;
    this.goldReqBuildingsTitle = goldReqBuildingsTitle;
    this.ironReqBuildings = ironReqBuildings;
    this.ironReqBuildingsTitle = ironReqBuildingsTitle;
    this.leftArrowB1 = leftArrowB1;
    this.leftArrowB10 = leftArrowB10;
    this.leftArrowB11 = leftArrowB11;
    this.leftArrowB12 = leftArrowB12;
    this.leftArrowB13 = leftArrowB13;
    this.leftArrowB2 = leftArrowB2;
    this.leftArrowB3 = leftArrowB3;
    this.leftArrowB4 = leftArrowB4;
    this.leftArrowB5 = leftArrowB5;
    this.leftArrowB6 = leftArrowB6;
    this.leftArrowB7 = leftArrowB7;
    this.leftArrowB8 = leftArrowB8;
    this.leftArrowB9 = leftArrowB9;
    this.maxBuildInformation = maxBuildInformation;
    this.playerFood = playerFood;
    this.playerGold = playerGold;
    this.playerIron = playerIron;
    this.playerWood = playerWood;
    this.queuedObjectButton = queuedObjectButton;
    this.rightArrowB1 = rightArrowB1;
    this.rightArrowB10 = rightArrowB10;
    this.rightArrowB11 = rightArrowB11;
    this.rightArrowB12 = rightArrowB12;
    this.rightArrowB13 = rightArrowB13;
    this.rightArrowB2 = rightArrowB2;
    this.rightArrowB3 = rightArrowB3;
    this.rightArrowB4 = rightArrowB4;
    this.rightArrowB5 = rightArrowB5;
    this.rightArrowB6 = rightArrowB6;
    this.rightArrowB7 = rightArrowB7;
    this.rightArrowB8 = rightArrowB8;
    this.rightArrowB9 = rightArrowB9;
    this.spaceRemaining = spaceRemaining;
    this.spaceRemainingTitle = spaceRemainingTitle;
    this.textviewCastles = textviewCastles;
    this.textviewKingdomStrength = textviewKingdomStrength;
    this.textviewLand = textviewLand;
    this.textviewPopulation = textviewPopulation;
    this.woodReqBuildings = woodReqBuildings;
    this.woodReqBuildingsTitle = woodReqBuildingsTitle;
  }

  /**
   * Returns the stored root with no lookup or allocation, so each call on a given binding yields
   * the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater cannot turn the
   * root element's layout_ attributes into LayoutParams, so those attributes are dropped and the
   * container that later receives the root supplies its own.
   */
  @NonNull
  public static ActivityBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with attachToParent false is the combination that never reaches parent.addView
    // in the three-argument method.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with true the method calls
   * addView on it.
   */
  @NonNull
  public static ActivityBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. Passing
    // parent still lets LayoutInflater build LayoutParams from it, and the call returns the
    // inflated root itself. With attachToRoot true, LayoutInflater would return parent instead,
    // and bind would then be handed the wrong view as root.
    View root = inflater.inflate(R.layout.activity_building, parent, false);
    // Attaching here with addView gives the same tree the inflater would build when attaching,
    // while root keeps pointing at the inflated view.
    if (attachToParent) {
      // Only the inflated root is added, carrying the LayoutParams built from parent, and it is
      // appended after parent's existing children.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is absent the exception is thrown
    // after root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding every required ID, whether or
   * not this class inflated it. Each ID is looked up with ViewBindings.findChildViewById, which
   * searches the root's children and their descendants but never matches the root itself. If
   * rootView is not a ViewGroup, that call returns null for every ID, so the first lookup fails
   * and the error names addall_1.
   */
  @NonNull
  public static ActivityBuildingBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup just failed, and the code after the block can name it.
    int id;
    // A labelled block used as a forward jump. Each break missingId leaves the block at once,
    // skipping the remaining lookups and the return, so control reaches the code after the block
    // only when a lookup found nothing. The only other ways out are the return at its end or an
    // exception thrown inside it.
    missingId: {
      // Each step sets id before the lookup that uses it. A step that skipped this would leave id
      // holding the previous view's ID, and a failure there would report the wrong name.
      id = R.id.addall_1;
      // findChildViewById is generic in its return type, so the compiler inserts a cast to
      // ImageView at this assignment. A view with this ID but of another class makes bind throw
      // ClassCastException here instead of the missing-view error. If two views share an ID, the
      // one the search reaches first is taken.
      ImageView addall1 = ViewBindings.findChildViewById(rootView, id);
      // Checked right after its lookup, so the earliest absent view in this order is the one
      // reported. With addall_1 and woodReqBuildingsTitle both absent, the message names addall_1.
      if (addall1 == null) {
        break missingId;
      }

      // The second lookup is addall_10, not addall_2, so with addall_2 and addall_10 both absent
      // the message names addall_10.
      id = R.id.addall_10;
      ImageView addall10 = ViewBindings.findChildViewById(rootView, id);
      if (addall10 == null) {
        break missingId;
      }

      id = R.id.addall_11;
      ImageView addall11 = ViewBindings.findChildViewById(rootView, id);
      if (addall11 == null) {
        break missingId;
      }

      id = R.id.addall_12;
      ImageView addall12 = ViewBindings.findChildViewById(rootView, id);
      if (addall12 == null) {
        break missingId;
      }

      id = R.id.addall_13;
      ImageView addall13 = ViewBindings.findChildViewById(rootView, id);
      if (addall13 == null) {
        break missingId;
      }

      id = R.id.addall_2;
      ImageView addall2 = ViewBindings.findChildViewById(rootView, id);
      if (addall2 == null) {
        break missingId;
      }

      id = R.id.addall_3;
      ImageView addall3 = ViewBindings.findChildViewById(rootView, id);
      if (addall3 == null) {
        break missingId;
      }

      id = R.id.addall_4;
      ImageView addall4 = ViewBindings.findChildViewById(rootView, id);
      if (addall4 == null) {
        break missingId;
      }

      id = R.id.addall_5;
      ImageView addall5 = ViewBindings.findChildViewById(rootView, id);
      if (addall5 == null) {
        break missingId;
      }

      id = R.id.addall_6;
      ImageView addall6 = ViewBindings.findChildViewById(rootView, id);
      if (addall6 == null) {
        break missingId;
      }

      id = R.id.addall_7;
      ImageView addall7 = ViewBindings.findChildViewById(rootView, id);
      if (addall7 == null) {
        break missingId;
      }

      id = R.id.addall_8;
      ImageView addall8 = ViewBindings.findChildViewById(rootView, id);
      if (addall8 == null) {
        break missingId;
      }

      id = R.id.addall_9;
      ImageView addall9 = ViewBindings.findChildViewById(rootView, id);
      if (addall9 == null) {
        break missingId;
      }

      // These locals share the field names but stay local until the constructor call at the end.
      // Nothing is stored on a binding until every lookup has succeeded, so a failure part way
      // through leaves no half-filled instance.
      id = R.id.b10Description;
      TextView b10Description = ViewBindings.findChildViewById(rootView, id);
      if (b10Description == null) {
        break missingId;
      }

      id = R.id.b10QueueCount;
      TextView b10QueueCount = ViewBindings.findChildViewById(rootView, id);
      if (b10QueueCount == null) {
        break missingId;
      }

      // The SeekBar is found with the same call as the TextViews; only the declared type of the
      // local differs, and that type alone decides the cast.
      id = R.id.b10queueSeekbar;
      SeekBar b10queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (b10queueSeekbar == null) {
        break missingId;
      }

      id = R.id.b11Description;
      TextView b11Description = ViewBindings.findChildViewById(rootView, id);
      if (b11Description == null) {
        break missingId;
      }

      id = R.id.b11QueueCount;
      TextView b11QueueCount = ViewBindings.findChildViewById(rootView, id);
      if (b11QueueCount == null) {
        break missingId;
      }

      id = R.id.b11queueSeekbar;
      SeekBar b11queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (b11queueSeekbar == null) {
        break missingId;
      }

      id = R.id.b12Description;
      TextView b12Description = ViewBindings.findChildViewById(rootView, id);
      if (b12Description == null) {
        break missingId;
      }

      id = R.id.b12QueueCount;
      TextView b12QueueCount = ViewBindings.findChildViewById(rootView, id);
      if (b12QueueCount == null) {
        break missingId;
      }

      id = R.id.b12queueSeekbar;
      SeekBar b12queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (b12queueSeekbar == null) {
        break missingId;
      }

      id = R.id.b13Description;
      TextView b13Description = ViewBindings.findChildViewById(rootView, id);
      if (b13Description == null) {
        break missingId;
      }

      id = R.id.b13QueueCount;
      TextView b13QueueCount = ViewBindings.findChildViewById(rootView, id);
      if (b13QueueCount == null) {
        break missingId;
      }

      id = R.id.b13queueSeekbar;
      SeekBar b13queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (b13queueSeekbar == null) {
        break missingId;
      }

      // Lookups for b1 to b9 follow those for b13, matching the field order, so a tree lacking
      // both b10Description and b1Description is reported as lacking b10Description.
      id = R.id.b1Description;
      TextView b1Description = ViewBindings.findChildViewById(rootView, id);
      if (b1Description == null) {
        break missingId;
      }

      id = R.id.b1QueueCount;
      TextView b1QueueCount = ViewBindings.findChildViewById(rootView, id);
      if (b1QueueCount == null) {
        break missingId;
      }

      id = R.id.b1queueSeekbar;
      SeekBar b1queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (b1queueSeekbar == null) {
        break missingId;
      }

      id = R.id.b2Description;
      TextView b2Description = ViewBindings.findChildViewById(rootView, id);
      if (b2Description == null) {
        break missingId;
      }

      id = R.id.b2QueueCount;
      TextView b2QueueCount = ViewBindings.findChildViewById(rootView, id);
      if (b2QueueCount == null) {
        break missingId;
      }

      id = R.id.b2queueSeekbar;
      SeekBar b2queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (b2queueSeekbar == null) {
        break missingId;
      }

      id = R.id.b3Description;
      TextView b3Description = ViewBindings.findChildViewById(rootView, id);
      if (b3Description == null) {
        break missingId;
      }

      id = R.id.b3QueueCount;
      TextView b3QueueCount = ViewBindings.findChildViewById(rootView, id);
      if (b3QueueCount == null) {
        break missingId;
      }

      id = R.id.b3queueSeekbar;
      SeekBar b3queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (b3queueSeekbar == null) {
        break missingId;
      }

      id = R.id.b4Description;
      TextView b4Description = ViewBindings.findChildViewById(rootView, id);
      if (b4Description == null) {
        break missingId;
      }

      id = R.id.b4QueueCount;
      TextView b4QueueCount = ViewBindings.findChildViewById(rootView, id);
      if (b4QueueCount == null) {
        break missingId;
      }

      id = R.id.b4queueSeekbar;
      SeekBar b4queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (b4queueSeekbar == null) {
        break missingId;
      }

      id = R.id.b5Description;
      TextView b5Description = ViewBindings.findChildViewById(rootView, id);
      if (b5Description == null) {
        break missingId;
      }

      id = R.id.b5QueueCount;
      TextView b5QueueCount = ViewBindings.findChildViewById(rootView, id);
      if (b5QueueCount == null) {
        break missingId;
      }

      id = R.id.b5queueSeekbar;
      SeekBar b5queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (b5queueSeekbar == null) {
        break missingId;
      }

      id = R.id.b6Description;
      TextView b6Description = ViewBindings.findChildViewById(rootView, id);
      if (b6Description == null) {
        break missingId;
      }

      id = R.id.b6QueueCount;
      TextView b6QueueCount = ViewBindings.findChildViewById(rootView, id);
      if (b6QueueCount == null) {
        break missingId;
      }

      id = R.id.b6queueSeekbar;
      SeekBar b6queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (b6queueSeekbar == null) {
        break missingId;
      }

      id = R.id.b7Description;
      TextView b7Description = ViewBindings.findChildViewById(rootView, id);
      if (b7Description == null) {
        break missingId;
      }

      id = R.id.b7QueueCount;
      TextView b7QueueCount = ViewBindings.findChildViewById(rootView, id);
      if (b7QueueCount == null) {
        break missingId;
      }

      id = R.id.b7queueSeekbar;
      SeekBar b7queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (b7queueSeekbar == null) {
        break missingId;
      }

      id = R.id.b8Description;
      TextView b8Description = ViewBindings.findChildViewById(rootView, id);
      if (b8Description == null) {
        break missingId;
      }

      id = R.id.b8QueueCount;
      TextView b8QueueCount = ViewBindings.findChildViewById(rootView, id);
      if (b8QueueCount == null) {
        break missingId;
      }

      id = R.id.b8queueSeekbar;
      SeekBar b8queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (b8queueSeekbar == null) {
        break missingId;
      }

      id = R.id.b9Description;
      TextView b9Description = ViewBindings.findChildViewById(rootView, id);
      if (b9Description == null) {
        break missingId;
      }

      id = R.id.b9QueueCount;
      TextView b9QueueCount = ViewBindings.findChildViewById(rootView, id);
      if (b9QueueCount == null) {
        break missingId;
      }

      id = R.id.b9queueSeekbar;
      SeekBar b9queueSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (b9queueSeekbar == null) {
        break missingId;
      }

      // The eight lookups of each building set run in that set's field order, so within a set the
      // bare buildingN ID is checked first and the _to_build_text ID last.
      id = R.id.building1;
      TextView building1 = ViewBindings.findChildViewById(rootView, id);
      if (building1 == null) {
        break missingId;
      }

      id = R.id.building10;
      TextView building10 = ViewBindings.findChildViewById(rootView, id);
      if (building10 == null) {
        break missingId;
      }

      // Each lookup walks the tree from the root's children again, so the work grows with the
      // number of required IDs times the size of the tree. Storing the results in fields spares
      // callers from repeating that search.
      id = R.id.building10_count;
      TextView building10Count = ViewBindings.findChildViewById(rootView, id);
      if (building10Count == null) {
        break missingId;
      }

      id = R.id.building10_current_percentage;
      TextView building10CurrentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building10CurrentPercentage == null) {
        break missingId;
      }

      id = R.id.building10_current_percentage_text;
      TextView building10CurrentPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building10CurrentPercentageText == null) {
        break missingId;
      }

      id = R.id.building10_desired_percentage;
      TextView building10DesiredPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building10DesiredPercentage == null) {
        break missingId;
      }

      id = R.id.building10_desired_percentage_text;
      TextView building10DesiredPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building10DesiredPercentageText == null) {
        break missingId;
      }

      id = R.id.building10_to_build;
      TextView building10ToBuild = ViewBindings.findChildViewById(rootView, id);
      if (building10ToBuild == null) {
        break missingId;
      }

      id = R.id.building10_to_build_text;
      TextView building10ToBuildText = ViewBindings.findChildViewById(rootView, id);
      if (building10ToBuildText == null) {
        break missingId;
      }

      id = R.id.building11;
      TextView building11 = ViewBindings.findChildViewById(rootView, id);
      if (building11 == null) {
        break missingId;
      }

      id = R.id.building11_count;
      TextView building11Count = ViewBindings.findChildViewById(rootView, id);
      if (building11Count == null) {
        break missingId;
      }

      id = R.id.building11_current_percentage;
      TextView building11CurrentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building11CurrentPercentage == null) {
        break missingId;
      }

      id = R.id.building11_current_percentage_text;
      TextView building11CurrentPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building11CurrentPercentageText == null) {
        break missingId;
      }

      id = R.id.building11_desired_percentage;
      TextView building11DesiredPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building11DesiredPercentage == null) {
        break missingId;
      }

      id = R.id.building11_desired_percentage_text;
      TextView building11DesiredPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building11DesiredPercentageText == null) {
        break missingId;
      }

      id = R.id.building11_to_build;
      TextView building11ToBuild = ViewBindings.findChildViewById(rootView, id);
      if (building11ToBuild == null) {
        break missingId;
      }

      id = R.id.building11_to_build_text;
      TextView building11ToBuildText = ViewBindings.findChildViewById(rootView, id);
      if (building11ToBuildText == null) {
        break missingId;
      }

      id = R.id.building12;
      TextView building12 = ViewBindings.findChildViewById(rootView, id);
      if (building12 == null) {
        break missingId;
      }

      id = R.id.building12_count;
      TextView building12Count = ViewBindings.findChildViewById(rootView, id);
      if (building12Count == null) {
        break missingId;
      }

      id = R.id.building12_current_percentage;
      TextView building12CurrentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building12CurrentPercentage == null) {
        break missingId;
      }

      id = R.id.building12_current_percentage_text;
      TextView building12CurrentPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building12CurrentPercentageText == null) {
        break missingId;
      }

      id = R.id.building12_desired_percentage;
      TextView building12DesiredPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building12DesiredPercentage == null) {
        break missingId;
      }

      id = R.id.building12_desired_percentage_text;
      TextView building12DesiredPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building12DesiredPercentageText == null) {
        break missingId;
      }

      id = R.id.building12_to_build;
      TextView building12ToBuild = ViewBindings.findChildViewById(rootView, id);
      if (building12ToBuild == null) {
        break missingId;
      }

      id = R.id.building12_to_build_text;
      TextView building12ToBuildText = ViewBindings.findChildViewById(rootView, id);
      if (building12ToBuildText == null) {
        break missingId;
      }

      id = R.id.building13;
      TextView building13 = ViewBindings.findChildViewById(rootView, id);
      if (building13 == null) {
        break missingId;
      }

      id = R.id.building13_count;
      TextView building13Count = ViewBindings.findChildViewById(rootView, id);
      if (building13Count == null) {
        break missingId;
      }

      id = R.id.building13_current_percentage;
      TextView building13CurrentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building13CurrentPercentage == null) {
        break missingId;
      }

      id = R.id.building13_current_percentage_text;
      TextView building13CurrentPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building13CurrentPercentageText == null) {
        break missingId;
      }

      id = R.id.building13_desired_percentage;
      TextView building13DesiredPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building13DesiredPercentage == null) {
        break missingId;
      }

      id = R.id.building13_desired_percentage_text;
      TextView building13DesiredPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building13DesiredPercentageText == null) {
        break missingId;
      }

      id = R.id.building13_to_build;
      TextView building13ToBuild = ViewBindings.findChildViewById(rootView, id);
      if (building13ToBuild == null) {
        break missingId;
      }

      id = R.id.building13_to_build_text;
      TextView building13ToBuildText = ViewBindings.findChildViewById(rootView, id);
      if (building13ToBuildText == null) {
        break missingId;
      }

      // The building1 lookups resume here, after all of building13's, as in the field order.
      id = R.id.building1_count;
      TextView building1Count = ViewBindings.findChildViewById(rootView, id);
      if (building1Count == null) {
        break missingId;
      }

      id = R.id.building1_current_percentage;
      TextView building1CurrentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building1CurrentPercentage == null) {
        break missingId;
      }

      id = R.id.building1_current_percentage_text;
      TextView building1CurrentPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building1CurrentPercentageText == null) {
        break missingId;
      }

      id = R.id.building1_desired_percentage;
      TextView building1DesiredPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building1DesiredPercentage == null) {
        break missingId;
      }

      id = R.id.building1_desired_percentage_text;
      TextView building1DesiredPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building1DesiredPercentageText == null) {
        break missingId;
      }

      id = R.id.building1_to_build;
      TextView building1ToBuild = ViewBindings.findChildViewById(rootView, id);
      if (building1ToBuild == null) {
        break missingId;
      }

      id = R.id.building1_to_build_text;
      TextView building1ToBuildText = ViewBindings.findChildViewById(rootView, id);
      if (building1ToBuildText == null) {
        break missingId;
      }

      id = R.id.building2;
      TextView building2 = ViewBindings.findChildViewById(rootView, id);
      if (building2 == null) {
        break missingId;
      }

      id = R.id.building2_count;
      TextView building2Count = ViewBindings.findChildViewById(rootView, id);
      if (building2Count == null) {
        break missingId;
      }

      id = R.id.building2_current_percentage;
      TextView building2CurrentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building2CurrentPercentage == null) {
        break missingId;
      }

      id = R.id.building2_current_percentage_text;
      TextView building2CurrentPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building2CurrentPercentageText == null) {
        break missingId;
      }

      id = R.id.building2_desired_percentage;
      TextView building2DesiredPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building2DesiredPercentage == null) {
        break missingId;
      }

      id = R.id.building2_desired_percentage_text;
      TextView building2DesiredPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building2DesiredPercentageText == null) {
        break missingId;
      }

      id = R.id.building2_to_build;
      TextView building2ToBuild = ViewBindings.findChildViewById(rootView, id);
      if (building2ToBuild == null) {
        break missingId;
      }

      id = R.id.building2_to_build_text;
      TextView building2ToBuildText = ViewBindings.findChildViewById(rootView, id);
      if (building2ToBuildText == null) {
        break missingId;
      }

      id = R.id.building3;
      TextView building3 = ViewBindings.findChildViewById(rootView, id);
      if (building3 == null) {
        break missingId;
      }

      id = R.id.building3_count;
      TextView building3Count = ViewBindings.findChildViewById(rootView, id);
      if (building3Count == null) {
        break missingId;
      }

      id = R.id.building3_current_percentage;
      TextView building3CurrentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building3CurrentPercentage == null) {
        break missingId;
      }

      id = R.id.building3_current_percentage_text;
      TextView building3CurrentPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building3CurrentPercentageText == null) {
        break missingId;
      }

      id = R.id.building3_desired_percentage;
      TextView building3DesiredPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building3DesiredPercentage == null) {
        break missingId;
      }

      id = R.id.building3_desired_percentage_text;
      TextView building3DesiredPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building3DesiredPercentageText == null) {
        break missingId;
      }

      id = R.id.building3_to_build;
      TextView building3ToBuild = ViewBindings.findChildViewById(rootView, id);
      if (building3ToBuild == null) {
        break missingId;
      }

      id = R.id.building3_to_build_text;
      TextView building3ToBuildText = ViewBindings.findChildViewById(rootView, id);
      if (building3ToBuildText == null) {
        break missingId;
      }

      id = R.id.building4;
      TextView building4 = ViewBindings.findChildViewById(rootView, id);
      if (building4 == null) {
        break missingId;
      }

      id = R.id.building4_count;
      TextView building4Count = ViewBindings.findChildViewById(rootView, id);
      if (building4Count == null) {
        break missingId;
      }

      id = R.id.building4_current_percentage;
      TextView building4CurrentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building4CurrentPercentage == null) {
        break missingId;
      }

      id = R.id.building4_current_percentage_text;
      TextView building4CurrentPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building4CurrentPercentageText == null) {
        break missingId;
      }

      id = R.id.building4_desired_percentage;
      TextView building4DesiredPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building4DesiredPercentage == null) {
        break missingId;
      }

      id = R.id.building4_desired_percentage_text;
      TextView building4DesiredPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building4DesiredPercentageText == null) {
        break missingId;
      }

      id = R.id.building4_to_build;
      TextView building4ToBuild = ViewBindings.findChildViewById(rootView, id);
      if (building4ToBuild == null) {
        break missingId;
      }

      id = R.id.building4_to_build_text;
      TextView building4ToBuildText = ViewBindings.findChildViewById(rootView, id);
      if (building4ToBuildText == null) {
        break missingId;
      }

      id = R.id.building5;
      TextView building5 = ViewBindings.findChildViewById(rootView, id);
      if (building5 == null) {
        break missingId;
      }

      id = R.id.building5_count;
      TextView building5Count = ViewBindings.findChildViewById(rootView, id);
      if (building5Count == null) {
        break missingId;
      }

      id = R.id.building5_current_percentage;
      TextView building5CurrentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building5CurrentPercentage == null) {
        break missingId;
      }

      id = R.id.building5_current_percentage_text;
      TextView building5CurrentPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building5CurrentPercentageText == null) {
        break missingId;
      }

      id = R.id.building5_desired_percentage;
      TextView building5DesiredPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building5DesiredPercentage == null) {
        break missingId;
      }

      id = R.id.building5_desired_percentage_text;
      TextView building5DesiredPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building5DesiredPercentageText == null) {
        break missingId;
      }

      id = R.id.building5_to_build;
      TextView building5ToBuild = ViewBindings.findChildViewById(rootView, id);
      if (building5ToBuild == null) {
        break missingId;
      }

      id = R.id.building5_to_build_text;
      TextView building5ToBuildText = ViewBindings.findChildViewById(rootView, id);
      if (building5ToBuildText == null) {
        break missingId;
      }

      id = R.id.building6;
      TextView building6 = ViewBindings.findChildViewById(rootView, id);
      if (building6 == null) {
        break missingId;
      }

      id = R.id.building6_count;
      TextView building6Count = ViewBindings.findChildViewById(rootView, id);
      if (building6Count == null) {
        break missingId;
      }

      id = R.id.building6_current_percentage;
      TextView building6CurrentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building6CurrentPercentage == null) {
        break missingId;
      }

      id = R.id.building6_current_percentage_text;
      TextView building6CurrentPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building6CurrentPercentageText == null) {
        break missingId;
      }

      id = R.id.building6_desired_percentage;
      TextView building6DesiredPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building6DesiredPercentage == null) {
        break missingId;
      }

      id = R.id.building6_desired_percentage_text;
      TextView building6DesiredPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building6DesiredPercentageText == null) {
        break missingId;
      }

      id = R.id.building6_to_build;
      TextView building6ToBuild = ViewBindings.findChildViewById(rootView, id);
      if (building6ToBuild == null) {
        break missingId;
      }

      id = R.id.building6_to_build_text;
      TextView building6ToBuildText = ViewBindings.findChildViewById(rootView, id);
      if (building6ToBuildText == null) {
        break missingId;
      }

      id = R.id.building7;
      TextView building7 = ViewBindings.findChildViewById(rootView, id);
      if (building7 == null) {
        break missingId;
      }

      id = R.id.building7_count;
      TextView building7Count = ViewBindings.findChildViewById(rootView, id);
      if (building7Count == null) {
        break missingId;
      }

      id = R.id.building7_current_percentage;
      TextView building7CurrentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building7CurrentPercentage == null) {
        break missingId;
      }

      id = R.id.building7_current_percentage_text;
      TextView building7CurrentPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building7CurrentPercentageText == null) {
        break missingId;
      }

      id = R.id.building7_desired_percentage;
      TextView building7DesiredPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building7DesiredPercentage == null) {
        break missingId;
      }

      id = R.id.building7_desired_percentage_text;
      TextView building7DesiredPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building7DesiredPercentageText == null) {
        break missingId;
      }

      id = R.id.building7_to_build;
      TextView building7ToBuild = ViewBindings.findChildViewById(rootView, id);
      if (building7ToBuild == null) {
        break missingId;
      }

      id = R.id.building7_to_build_text;
      TextView building7ToBuildText = ViewBindings.findChildViewById(rootView, id);
      if (building7ToBuildText == null) {
        break missingId;
      }

      id = R.id.building8;
      TextView building8 = ViewBindings.findChildViewById(rootView, id);
      if (building8 == null) {
        break missingId;
      }

      id = R.id.building8_count;
      TextView building8Count = ViewBindings.findChildViewById(rootView, id);
      if (building8Count == null) {
        break missingId;
      }

      id = R.id.building8_current_percentage;
      TextView building8CurrentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building8CurrentPercentage == null) {
        break missingId;
      }

      id = R.id.building8_current_percentage_text;
      TextView building8CurrentPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building8CurrentPercentageText == null) {
        break missingId;
      }

      id = R.id.building8_desired_percentage;
      TextView building8DesiredPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building8DesiredPercentage == null) {
        break missingId;
      }

      id = R.id.building8_desired_percentage_text;
      TextView building8DesiredPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building8DesiredPercentageText == null) {
        break missingId;
      }

      id = R.id.building8_to_build;
      TextView building8ToBuild = ViewBindings.findChildViewById(rootView, id);
      if (building8ToBuild == null) {
        break missingId;
      }

      id = R.id.building8_to_build_text;
      TextView building8ToBuildText = ViewBindings.findChildViewById(rootView, id);
      if (building8ToBuildText == null) {
        break missingId;
      }

      id = R.id.building9;
      TextView building9 = ViewBindings.findChildViewById(rootView, id);
      if (building9 == null) {
        break missingId;
      }

      id = R.id.building9_count;
      TextView building9Count = ViewBindings.findChildViewById(rootView, id);
      if (building9Count == null) {
        break missingId;
      }

      id = R.id.building9_current_percentage;
      TextView building9CurrentPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building9CurrentPercentage == null) {
        break missingId;
      }

      id = R.id.building9_current_percentage_text;
      TextView building9CurrentPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building9CurrentPercentageText == null) {
        break missingId;
      }

      id = R.id.building9_desired_percentage;
      TextView building9DesiredPercentage = ViewBindings.findChildViewById(rootView, id);
      if (building9DesiredPercentage == null) {
        break missingId;
      }

      id = R.id.building9_desired_percentage_text;
      TextView building9DesiredPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (building9DesiredPercentageText == null) {
        break missingId;
      }

      id = R.id.building9_to_build;
      TextView building9ToBuild = ViewBindings.findChildViewById(rootView, id);
      if (building9ToBuild == null) {
        break missingId;
      }

      id = R.id.building9_to_build_text;
      TextView building9ToBuildText = ViewBindings.findChildViewById(rootView, id);
      if (building9ToBuildText == null) {
        break missingId;
      }

      // The last lookup among the building-prefixed names. The root cast comes right after it, so
      // a root that is not a ConstraintLayout is detected only once every lookup up to here has
      // succeeded.
      id = R.id.buildingVideoView;
      VideoView buildingVideoView = ViewBindings.findChildViewById(rootView, id);
      if (buildingVideoView == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, because findChildViewById never returns the root.
      // A root of another class throws ClassCastException at this line, which bypasses the
      // missing-view path and carries no resource name. The result also becomes the constructor's
      // first argument, the private rootView.
      ConstraintLayout buildingsLayout = (ConstraintLayout) rootView;

      // Lookups resume after the cast in the same name order, with buildingsScrollView next
      // because it sorts after buildingsLayout.
      id = R.id.buildingsScrollView;
      ScrollView buildingsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (buildingsScrollView == null) {
        break missingId;
      }

      id = R.id.buttonBuildDestroy;
      ImageView buttonBuildDestroy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuildDestroy == null) {
        break missingId;
      }

      id = R.id.button_desired_percent;
      ImageView buttonDesiredPercent = ViewBindings.findChildViewById(rootView, id);
      if (buttonDesiredPercent == null) {
        break missingId;
      }

      id = R.id.button_game_screen;
      ImageView buttonGameScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonGameScreen == null) {
        break missingId;
      }

      id = R.id.destroySwitch;
      SwitchCompat destroySwitch = ViewBindings.findChildViewById(rootView, id);
      if (destroySwitch == null) {
        break missingId;
      }

      // Declared as View, so this lookup cannot fail a cast; only an absent ID stops it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2Build;
      View divider2Build = ViewBindings.findChildViewById(rootView, id);
      if (divider2Build == null) {
        break missingId;
      }

      id = R.id.divider3;
      TextView divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4Build;
      View divider4Build = ViewBindings.findChildViewById(rootView, id);
      if (divider4Build == null) {
        break missingId;
      }

      id = R.id.goldReqBuildings;
      TextView goldReqBuildings = ViewBindings.findChildViewById(rootView, id);
      if (goldReqBuildings == null) {
        break missingId;
      }

      id = R.id.goldReqBuildingsTitle;
      TextView goldReqBuildingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goldReqBuildingsTitle == null) {
        break missingId;
      }

      id = R.id.ironReqBuildings;
      TextView ironReqBuildings = ViewBindings.findChildViewById(rootView, id);
      if (ironReqBuildings == null) {
        break missingId;
      }

      id = R.id.ironReqBuildingsTitle;
      TextView ironReqBuildingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ironReqBuildingsTitle == null) {
        break missingId;
      }

      // The thirteen left arrow lookups run b1, then b10 to b13, then b2 to b9, the same string
      // order as the fields, and they finish before maxBuildInformation.
      id = R.id.left_arrow_b1;
      ImageView leftArrowB1 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowB1 == null) {
        break missingId;
      }

      id = R.id.left_arrow_b10;
      ImageView leftArrowB10 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowB10 == null) {
        break missingId;
      }

      id = R.id.left_arrow_b11;
      ImageView leftArrowB11 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowB11 == null) {
        break missingId;
      }

      id = R.id.left_arrow_b12;
      ImageView leftArrowB12 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowB12 == null) {
        break missingId;
      }

      id = R.id.left_arrow_b13;
      ImageView leftArrowB13 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowB13 == null) {
        break missingId;
      }

      id = R.id.left_arrow_b2;
      ImageView leftArrowB2 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowB2 == null) {
        break missingId;
      }

      id = R.id.left_arrow_b3;
      ImageView leftArrowB3 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowB3 == null) {
        break missingId;
      }

      id = R.id.left_arrow_b4;
      ImageView leftArrowB4 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowB4 == null) {
        break missingId;
      }

      id = R.id.left_arrow_b5;
      ImageView leftArrowB5 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowB5 == null) {
        break missingId;
      }

      id = R.id.left_arrow_b6;
      ImageView leftArrowB6 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowB6 == null) {
        break missingId;
      }

      id = R.id.left_arrow_b7;
      ImageView leftArrowB7 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowB7 == null) {
        break missingId;
      }

      id = R.id.left_arrow_b8;
      ImageView leftArrowB8 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowB8 == null) {
        break missingId;
      }

      id = R.id.left_arrow_b9;
      ImageView leftArrowB9 = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowB9 == null) {
        break missingId;
      }

      id = R.id.maxBuildInformation;
      TextView maxBuildInformation = ViewBindings.findChildViewById(rootView, id);
      if (maxBuildInformation == null) {
        break missingId;
      }

      id = R.id.player_food;
      TextView playerFood = ViewBindings.findChildViewById(rootView, id);
      if (playerFood == null) {
        break missingId;
      }

      id = R.id.player_gold;
      TextView playerGold = ViewBindings.findChildViewById(rootView, id);
      if (playerGold == null) {
        break missingId;
      }

      id = R.id.player_iron;
      TextView playerIron = ViewBindings.findChildViewById(rootView, id);
      if (playerIron == null) {
        break missingId;
      }

      id = R.id.player_wood;
      TextView playerWood = ViewBindings.findChildViewById(rootView, id);
      if (playerWood == null) {
        break missingId;
      }

      id = R.id.queuedObject_button;
      ImageView queuedObjectButton = ViewBindings.findChildViewById(rootView, id);
      if (queuedObjectButton == null) {
        break missingId;
      }

      id = R.id.right_arrow_b1;
      ImageView rightArrowB1 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowB1 == null) {
        break missingId;
      }

      id = R.id.right_arrow_b10;
      ImageView rightArrowB10 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowB10 == null) {
        break missingId;
      }

      id = R.id.right_arrow_b11;
      ImageView rightArrowB11 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowB11 == null) {
        break missingId;
      }

      id = R.id.right_arrow_b12;
      ImageView rightArrowB12 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowB12 == null) {
        break missingId;
      }

      id = R.id.right_arrow_b13;
      ImageView rightArrowB13 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowB13 == null) {
        break missingId;
      }

      id = R.id.right_arrow_b2;
      ImageView rightArrowB2 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowB2 == null) {
        break missingId;
      }

      id = R.id.right_arrow_b3;
      ImageView rightArrowB3 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowB3 == null) {
        break missingId;
      }

      id = R.id.right_arrow_b4;
      ImageView rightArrowB4 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowB4 == null) {
        break missingId;
      }

      id = R.id.right_arrow_b5;
      ImageView rightArrowB5 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowB5 == null) {
        break missingId;
      }

      id = R.id.right_arrow_b6;
      ImageView rightArrowB6 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowB6 == null) {
        break missingId;
      }

      id = R.id.right_arrow_b7;
      ImageView rightArrowB7 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowB7 == null) {
        break missingId;
      }

      id = R.id.right_arrow_b8;
      ImageView rightArrowB8 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowB8 == null) {
        break missingId;
      }

      id = R.id.right_arrow_b9;
      ImageView rightArrowB9 = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowB9 == null) {
        break missingId;
      }

      id = R.id.spaceRemaining;
      TextView spaceRemaining = ViewBindings.findChildViewById(rootView, id);
      if (spaceRemaining == null) {
        break missingId;
      }

      id = R.id.spaceRemainingTitle;
      TextView spaceRemainingTitle = ViewBindings.findChildViewById(rootView, id);
      if (spaceRemainingTitle == null) {
        break missingId;
      }

      id = R.id.textview_castles;
      TextView textviewCastles = ViewBindings.findChildViewById(rootView, id);
      if (textviewCastles == null) {
        break missingId;
      }

      id = R.id.textview_kingdom_strength;
      TextView textviewKingdomStrength = ViewBindings.findChildViewById(rootView, id);
      if (textviewKingdomStrength == null) {
        break missingId;
      }

      id = R.id.textview_land;
      TextView textviewLand = ViewBindings.findChildViewById(rootView, id);
      if (textviewLand == null) {
        break missingId;
      }

      id = R.id.textview_population;
      TextView textviewPopulation = ViewBindings.findChildViewById(rootView, id);
      if (textviewPopulation == null) {
        break missingId;
      }

      id = R.id.woodReqBuildings;
      TextView woodReqBuildings = ViewBindings.findChildViewById(rootView, id);
      if (woodReqBuildings == null) {
        break missingId;
      }

      // The last lookup. Once it succeeds, every required view is known to exist and to have its
      // declared type.
      id = R.id.woodReqBuildingsTitle;
      TextView woodReqBuildingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (woodReqBuildingsTitle == null) {
        break missingId;
      }

      // Passes buildingsLayout twice: first as the root, and again in its place among the named
      // views. getRoot() == buildingsLayout therefore holds for every instance. The argument order
      // must line up with the constructor's parameters one for one.
      return new ActivityBuildingBinding(buildingsLayout, addall1, addall10, addall11, addall12,
          addall13, addall2, addall3, addall4, addall5, addall6, addall7, addall8, addall9,
          b10Description, b10QueueCount, b10queueSeekbar, b11Description, b11QueueCount,
          b11queueSeekbar, b12Description, b12QueueCount, b12queueSeekbar, b13Description,
          b13QueueCount, b13queueSeekbar, b1Description, b1QueueCount, b1queueSeekbar, b2Description,
          b2QueueCount, b2queueSeekbar, b3Description, b3QueueCount, b3queueSeekbar, b4Description,
          b4QueueCount, b4queueSeekbar, b5Description, b5QueueCount, b5queueSeekbar, b6Description,
          b6QueueCount, b6queueSeekbar, b7Description, b7QueueCount, b7queueSeekbar, b8Description,
          b8QueueCount, b8queueSeekbar, b9Description, b9QueueCount, b9queueSeekbar, building1,
          building10, building10Count, building10CurrentPercentage, building10CurrentPercentageText,
          building10DesiredPercentage, building10DesiredPercentageText, building10ToBuild,
          building10ToBuildText, building11, building11Count, building11CurrentPercentage,
          building11CurrentPercentageText, building11DesiredPercentage,
          building11DesiredPercentageText, building11ToBuild, building11ToBuildText, building12,
          building12Count, building12CurrentPercentage, building12CurrentPercentageText,
          building12DesiredPercentage, building12DesiredPercentageText, building12ToBuild,
          building12ToBuildText, building13, building13Count, building13CurrentPercentage,
          building13CurrentPercentageText, building13DesiredPercentage,
          building13DesiredPercentageText, building13ToBuild, building13ToBuildText,
          building1Count, building1CurrentPercentage, building1CurrentPercentageText,
          building1DesiredPercentage, building1DesiredPercentageText, building1ToBuild,
          building1ToBuildText, building2, building2Count, building2CurrentPercentage,
          building2CurrentPercentageText, building2DesiredPercentage,
          building2DesiredPercentageText, building2ToBuild, building2ToBuildText, building3,
          building3Count, building3CurrentPercentage, building3CurrentPercentageText,
          building3DesiredPercentage, building3DesiredPercentageText, building3ToBuild,
          building3ToBuildText, building4, building4Count, building4CurrentPercentage,
          building4CurrentPercentageText, building4DesiredPercentage,
          building4DesiredPercentageText, building4ToBuild, building4ToBuildText, building5,
          building5Count, building5CurrentPercentage, building5CurrentPercentageText,
          building5DesiredPercentage, building5DesiredPercentageText, building5ToBuild,
          building5ToBuildText, building6, building6Count, building6CurrentPercentage,
          building6CurrentPercentageText, building6DesiredPercentage,
          building6DesiredPercentageText, building6ToBuild, building6ToBuildText, building7,
          building7Count, building7CurrentPercentage, building7CurrentPercentageText,
          building7DesiredPercentage, building7DesiredPercentageText, building7ToBuild,
          building7ToBuildText, building8, building8Count, building8CurrentPercentage,
          building8CurrentPercentageText, building8DesiredPercentage,
          building8DesiredPercentageText, building8ToBuild, building8ToBuildText, building9,
          building9Count, building9CurrentPercentage, building9CurrentPercentageText,
          building9DesiredPercentage, building9DesiredPercentageText, building9ToBuild,
          building9ToBuildText, buildingVideoView, buildingsLayout, buildingsScrollView,
          buttonBuildDestroy, buttonDesiredPercent, buttonGameScreen, destroySwitch, divider,
          divider2Build, divider3, divider4Build, goldReqBuildings, goldReqBuildingsTitle,
          ironReqBuildings, ironReqBuildingsTitle, leftArrowB1, leftArrowB10, leftArrowB11,
          leftArrowB12, leftArrowB13, leftArrowB2, leftArrowB3, leftArrowB4, leftArrowB5,
          leftArrowB6, leftArrowB7, leftArrowB8, leftArrowB9, maxBuildInformation, playerFood,
          playerGold, playerIron, playerWood, queuedObjectButton, rightArrowB1, rightArrowB10,
          rightArrowB11, rightArrowB12, rightArrowB13, rightArrowB2, rightArrowB3, rightArrowB4,
          rightArrowB5, rightArrowB6, rightArrowB7, rightArrowB8, rightArrowB9, spaceRemaining,
          spaceRemainingTitle, textviewCastles, textviewKingdomStrength, textviewLand,
          textviewPopulation, woodReqBuildings, woodReqBuildingsTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name of the form package:type/entry, for example one ending in :id/addall_1, so the message
    // names the view rather than a number. It throws Resources.NotFoundException if the ID has no
    // name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException even though no null was dereferenced, and the absent ID is
    // in the message. Because the constructor never ran, no binding exists, but a root already
    // attached by inflate stays attached to its parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
