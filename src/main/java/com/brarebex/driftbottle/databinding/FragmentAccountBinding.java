/*
 * Holds typed references to the views of the account fragment layout, so callers reach them
 * without repeated id lookups. Instances come only from bind, which both inflate overloads end in:
 * inflate builds the view tree from the layout resource, optionally attaches it to a parent, and
 * hands the root to bind. bind looks up each required id in a fixed order, wraps the action bar
 * view in its own binding, and passes the results to the private constructor, so a finished object
 * has a non-null value in every field. If the layout lacks any listed id, bind throws instead of
 * returning a partial binding.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;
import com.brarebex.driftbottle.custom.widget.BackgroundTextView;

/**
 * Every field is final and set once in the constructor, so the binding reflects the view tree as
 * it was when bind ran; views added or swapped in later are not picked up.
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eleven image views below are found by searching each child of the root and that child's
   * descendants, so the layout may nest them inside other containers without changing this class.
   */
  @NonNull
  public final AppCompatImageView imageDynamic;

  @NonNull
  public final AppCompatImageView imageFans;

  @NonNull
  public final AppCompatImageView imageFollow;

  @NonNull
  public final AppCompatImageView imageGift;

  @NonNull
  public final AppCompatImageView imageIntegral;

  @NonNull
  public final AppCompatImageView imageInvitedFriend;

  @NonNull
  public final AppCompatImageView imagePhoto;

  @NonNull
  public final AppCompatImageView imageSettings;

  @NonNull
  public final AppCompatImageView imageTag;

  @NonNull
  public final AppCompatImageView imageTask;

  @NonNull
  public final AppCompatImageView imageXiangce;

  /**
   * This field is a binding, not a view: bind finds the view under layout_action_bar and wraps it
   * with LayoutActionBarBinding.bind, so the action bar's own children are reached through this
   * object.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * The declared class of each field must match the class in the layout, because the generic
   * lookup in bind is cast at assignment and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout layoutDynamic;

  @NonNull
  public final ConstraintLayout layoutFans;

  @NonNull
  public final ConstraintLayout layoutFollow;

  @NonNull
  public final ConstraintLayout layoutFunc;

  @NonNull
  public final ConstraintLayout layoutGift;

  @NonNull
  public final ConstraintLayout layoutGold;

  @NonNull
  public final ConstraintLayout layoutIntegral;

  @NonNull
  public final ConstraintLayout layoutInvitedFriend;

  @NonNull
  public final ConstraintLayout layoutMyTag;

  @NonNull
  public final ConstraintLayout layoutPhoto;

  @NonNull
  public final ConstraintLayout layoutSettings;

  @NonNull
  public final ConstraintLayout layoutTask;

  /**
   * Text fields mix AppCompatTextView and BackgroundTextView; each field's type follows the class
   * the layout declares for that id, under the same matching rule as the containers above.
   */
  @NonNull
  public final AppCompatTextView tvGoldCoin;

  @NonNull
  public final BackgroundTextView tvId;

  @NonNull
  public final BackgroundTextView tvIsAuthentication;

  @NonNull
  public final BackgroundTextView tvNickname;

  @NonNull
  public final BackgroundTextView tvSex;

  @NonNull
  public final AppCompatTextView tvTake;

  @NonNull
  public final AppCompatTextView tvToCharge;

  @NonNull
  public final BackgroundTextView tvUserTag;

  /**
   * Plain View fields accept any view class, so for these only the id has to be present in the
   * layout.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewNewDynamic;

  @NonNull
  public final View viewNewSetting;

  /**
   * Only stores the references and checks nothing; it depends on bind having already rejected any
   * null lookup, and it is private so bind is the only way to build an instance.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageDynamic, @NonNull AppCompatImageView imageFans,
      @NonNull AppCompatImageView imageFollow, @NonNull AppCompatImageView imageGift,
      @NonNull AppCompatImageView imageIntegral, @NonNull AppCompatImageView imageInvitedFriend,
      @NonNull AppCompatImageView imagePhoto, @NonNull AppCompatImageView imageSettings,
      @NonNull AppCompatImageView imageTag, @NonNull AppCompatImageView imageTask,
      @NonNull AppCompatImageView imageXiangce, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutDynamic, @NonNull ConstraintLayout layoutFans,
      @NonNull ConstraintLayout layoutFollow, @NonNull ConstraintLayout layoutFunc,
      @NonNull ConstraintLayout layoutGift, @NonNull ConstraintLayout layoutGold,
      @NonNull ConstraintLayout layoutIntegral, @NonNull ConstraintLayout layoutInvitedFriend,
      @NonNull ConstraintLayout layoutMyTag, @NonNull ConstraintLayout layoutPhoto,
      @NonNull ConstraintLayout layoutSettings, @NonNull ConstraintLayout layoutTask,
      @NonNull AppCompatTextView tvGoldCoin, @NonNull BackgroundTextView tvId,
      @NonNull BackgroundTextView tvIsAuthentication, @NonNull BackgroundTextView tvNickname,
      @NonNull BackgroundTextView tvSex, @NonNull AppCompatTextView tvTake,
      @NonNull AppCompatTextView tvToCharge, @NonNull BackgroundTextView tvUserTag,
      @NonNull View viewBg, @NonNull View viewLine, @NonNull View viewNewDynamic,
      @NonNull View viewNewSetting) {
    this.rootView = rootView;
    this.imageDynamic = imageDynamic;
    this.imageFans = imageFans;
    this.imageFollow = imageFollow;
    this.imageGift = imageGift;
    this.imageIntegral = imageIntegral;
    this.imageInvitedFriend = imageInvitedFriend;
    this.imagePhoto = imagePhoto;
    this.imageSettings = imageSettings;
    this.imageTag = imageTag;
    this.imageTask = imageTask;
    this.imageXiangce = imageXiangce;
    this.layoutActionBar = layoutActionBar;
    this.layoutDynamic = layoutDynamic;
    this.layoutFans = layoutFans;
    this.layoutFollow = layoutFollow;
    this.layoutFunc = layoutFunc;
    this.layoutGift = layoutGift;
    this.layoutGold = layoutGold;
    this.layoutIntegral = layoutIntegral;
    this.layoutInvitedFriend = layoutInvitedFriend;
    this.layoutMyTag = layoutMyTag;
    this.layoutPhoto = layoutPhoto;
    this.layoutSettings = layoutSettings;
    this.layoutTask = layoutTask;
    this.tvGoldCoin = tvGoldCoin;
    this.tvId = tvId;
    this.tvIsAuthentication = tvIsAuthentication;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvTake = tvTake;
    this.tvToCharge = tvToCharge;
    this.tvUserTag = tvUserTag;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
    this.viewNewDynamic = viewNewDynamic;
    this.viewNewSetting = viewNewSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * params from, and the returned tree is detached.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent; the parent is still passed so the root gets layout params generated from it.
    View root = inflater.inflate(AppResources.layout.fragment_account, parent, false);
    // Attaching happens here instead of in the inflater; a caller asking to attach must therefore
    // supply a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added, so if a required id is missing the exception is thrown
    // while the view is already inside the parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every listed id; if the ids are all found but the
   * root is another class, the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id the error names: if both image_fans and tv_id were absent,
    // the search stops at image_fans and only that name appears in the message.
    missingId: {
      // id is assigned before each lookup so that, when the following null check breaks out, it
      // still holds the id of the view that was just searched for.
      id = AppResources.id.image_dynamic;
      AppCompatImageView imageDynamic = ViewBindings.findChildViewById(rootView, id);
      if (imageDynamic == null) {
        break missingId;
      }

      id = AppResources.id.image_fans;
      AppCompatImageView imageFans = ViewBindings.findChildViewById(rootView, id);
      if (imageFans == null) {
        break missingId;
      }

      id = AppResources.id.image_follow;
      AppCompatImageView imageFollow = ViewBindings.findChildViewById(rootView, id);
      if (imageFollow == null) {
        break missingId;
      }

      id = AppResources.id.image_gift;
      AppCompatImageView imageGift = ViewBindings.findChildViewById(rootView, id);
      if (imageGift == null) {
        break missingId;
      }

      id = AppResources.id.image_integral;
      AppCompatImageView imageIntegral = ViewBindings.findChildViewById(rootView, id);
      if (imageIntegral == null) {
        break missingId;
      }

      id = AppResources.id.image_invited_friend;
      AppCompatImageView imageInvitedFriend = ViewBindings.findChildViewById(rootView, id);
      if (imageInvitedFriend == null) {
        break missingId;
      }

      id = AppResources.id.image_photo;
      AppCompatImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = AppResources.id.image_settings;
      AppCompatImageView imageSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageSettings == null) {
        break missingId;
      }

      id = AppResources.id.image_tag;
      AppCompatImageView imageTag = ViewBindings.findChildViewById(rootView, id);
      if (imageTag == null) {
        break missingId;
      }

      id = AppResources.id.image_task;
      AppCompatImageView imageTask = ViewBindings.findChildViewById(rootView, id);
      if (imageTask == null) {
        break missingId;
      }

      id = AppResources.id.image_xiangce;
      AppCompatImageView imageXiangce = ViewBindings.findChildViewById(rootView, id);
      if (imageXiangce == null) {
        break missingId;
      }

      // Looked up as a plain View because the nested binding takes a View and checks its own
      // children.
      id = AppResources.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // at once and later ids in this layout are never checked.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = AppResources.id.layout_dynamic;
      ConstraintLayout layoutDynamic = ViewBindings.findChildViewById(rootView, id);
      if (layoutDynamic == null) {
        break missingId;
      }

      id = AppResources.id.layout_fans;
      ConstraintLayout layoutFans = ViewBindings.findChildViewById(rootView, id);
      if (layoutFans == null) {
        break missingId;
      }

      id = AppResources.id.layout_follow;
      ConstraintLayout layoutFollow = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollow == null) {
        break missingId;
      }

      id = AppResources.id.layout_func;
      ConstraintLayout layoutFunc = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunc == null) {
        break missingId;
      }

      id = AppResources.id.layout_gift;
      ConstraintLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = AppResources.id.layout_gold;
      ConstraintLayout layoutGold = ViewBindings.findChildViewById(rootView, id);
      if (layoutGold == null) {
        break missingId;
      }

      id = AppResources.id.layout_integral;
      ConstraintLayout layoutIntegral = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntegral == null) {
        break missingId;
      }

      id = AppResources.id.layout_invited_friend;
      ConstraintLayout layoutInvitedFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvitedFriend == null) {
        break missingId;
      }

      id = AppResources.id.layout_my_tag;
      ConstraintLayout layoutMyTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyTag == null) {
        break missingId;
      }

      id = AppResources.id.layout_photo;
      ConstraintLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = AppResources.id.layout_settings;
      ConstraintLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = AppResources.id.layout_task;
      ConstraintLayout layoutTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutTask == null) {
        break missingId;
      }

      id = AppResources.id.tv_gold_coin;
      AppCompatTextView tvGoldCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoin == null) {
        break missingId;
      }

      // These BackgroundTextView lookups cast to the custom widget class, so the layout must
      // declare that class for these ids.
      id = AppResources.id.tv_id;
      BackgroundTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = AppResources.id.tv_is_authentication;
      BackgroundTextView tvIsAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAuthentication == null) {
        break missingId;
      }

      id = AppResources.id.tv_nickname;
      BackgroundTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = AppResources.id.tv_sex;
      BackgroundTextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = AppResources.id.tv_take;
      AppCompatTextView tvTake = ViewBindings.findChildViewById(rootView, id);
      if (tvTake == null) {
        break missingId;
      }

      id = AppResources.id.tv_to_charge;
      AppCompatTextView tvToCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvToCharge == null) {
        break missingId;
      }

      id = AppResources.id.tv_user_tag;
      BackgroundTextView tvUserTag = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTag == null) {
        break missingId;
      }

      // The last four lookups only need the ids to exist, since any view class is accepted for
      // them.
      id = AppResources.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = AppResources.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = AppResources.id.view_new_dynamic;
      View viewNewDynamic = ViewBindings.findChildViewById(rootView, id);
      if (viewNewDynamic == null) {
        break missingId;
      }

      id = AppResources.id.view_new_setting;
      View viewNewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewNewSetting == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; swapping two of the same type
      // would still compile but would store the wrong view in each field.
      return new FragmentAccountBinding((ConstraintLayout) rootView, imageDynamic, imageFans,
          imageFollow, imageGift, imageIntegral, imageInvitedFriend, imagePhoto, imageSettings,
          imageTag, imageTask, imageXiangce, binding_layoutActionBar, layoutDynamic, layoutFans,
          layoutFollow, layoutFunc, layoutGift, layoutGold, layoutIntegral, layoutInvitedFriend,
          layoutMyTag, layoutPhoto, layoutSettings, layoutTask, tvGoldCoin, tvId, tvIsAuthentication,
          tvNickname, tvSex, tvTake, tvToCharge, tvUserTag, viewBg, viewLine, viewNewDynamic,
          viewNewSetting);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the message
    // names the missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers that catch failures from
    // bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
