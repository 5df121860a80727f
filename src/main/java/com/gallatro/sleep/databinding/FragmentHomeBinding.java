/*
 * Inflates a screen layout whose root is a ScrollView and resolves forty-six required child views
 * beneath it through one chain of nested null checks that ends in a single constructor call.
 * Before every lookup the id is stored in i, so the throw at the end reports the first absent view
 * and the later lookups never run. Twenty-five of the views, counting the root, are kept in public
 * final fields for callers; the other twenty-two are passed to the constructor only after being
 * proved present.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.sleep.widget.ProgressRing;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Root of the layout, held so getRoot can return it; every other field is a descendant of this
     * view found under it by id.
     */
    @NonNull
    public final ScrollView scrollView;
    /**
     * Typed as the imported Banner widget; the lookup in inflate casts to that type, so the view
     * under this id must be a Banner or a subclass of it.
     */
    @NonNull
    public final Banner banner;
    /**
     * Kept, while actionLayout, looked up just before it, is only checked for presence.
     */
    @NonNull
    public final TextView actionText;
    /**
     * The three Button fields are filled from three consecutive lookups; after a successful
     * inflate none of them can be null, so callers need no null checks before using them.
     */
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Button tertiaryButton;
    /**
     * Of the five ConstraintLayouts found under the root, this is the only one kept; headerLayout,
     * bannerLayout, actionLayout and ringLayout are only checked.
     */
    @NonNull
    public final ConstraintLayout innerLayout;
    /**
     * Declared as plain View, so any view class under this id satisfies the lookup; only its
     * presence matters to inflate.
     */
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    /**
     * imageLeft, imageCenter and imageRight are the ImageViews kept; firstIcon, secondIcon and
     * thirdIcon, found between imageCenter and imageRight, are not.
     */
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageCenter;
    @NonNull
    public final ImageView imageRight;
    /**
     * Of the three LinearLayouts found, iconLayout alone is not kept; this one and footerLayout
     * are.
     */
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * durationText and timeText come from two adjacent lookups and are both kept, while
     * summaryDivider and summaryText right after them are only checked.
     */
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView timeText;
    /**
     * statusText, infoText and messageText are the stored views from the run of lookups that
     * begins at ringLayout; progressRing, progressText, progressLabel, scoreText, scoreLabel and
     * detailText in that run are only checked.
     */
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView messageText;
    /**
     * footerLayout and footerText are both kept and are looked up back to back.
     */
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView footerText;
    /**
     * A plain View like the dividers, so it is matched by id regardless of its concrete class.
     */
    @NonNull
    public final View overlayView;
    /**
     * Only the first of the two RecyclerViews is stored; secondListView, looked up right after it,
     * is only checked.
     */
    @NonNull
    public final RecyclerView listView;
    /**
     * titleText, subtitleText and labelText are kept; hintText, looked up between subtitleText and
     * labelText, is not.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView labelText;

    /**
     * Receives every view inflate found, in lookup order with the root first, and keeps
     * twenty-five of them; the other arguments still have to be supplied, so any new caller must
     * find them too. Many neighbouring parameters share a type, so reordering them without
     * reordering inflate's argument list would compile and quietly bind the wrong views.
     */
    public FragmentHomeBinding(@NonNull ScrollView scrollView, @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout bannerLayout, @NonNull Banner banner, @NonNull TextView bannerText,
            @NonNull ConstraintLayout actionLayout, @NonNull TextView actionText, @NonNull Button primaryButton,
            @NonNull Button secondaryButton, @NonNull Button tertiaryButton, @NonNull ConstraintLayout innerLayout,
            @NonNull View dividerTop, @NonNull View dividerBottom, @NonNull ImageView imageLeft,
            @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull ImageView imageCenter,
            @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
            @NonNull LinearLayout iconLayout, @NonNull View iconDivider, @NonNull ImageView imageRight,
            @NonNull LinearLayout contentLayout, @NonNull TextView durationText, @NonNull TextView timeText,
            @NonNull View summaryDivider, @NonNull TextView summaryText, @NonNull ConstraintLayout ringLayout,
            @NonNull TextView statusText, @NonNull ProgressRing progressRing, @NonNull TextView progressText,
            @NonNull TextView progressLabel, @NonNull TextView infoText, @NonNull TextView scoreText,
            @NonNull TextView scoreLabel, @NonNull TextView detailText, @NonNull TextView messageText,
            @NonNull LinearLayout footerLayout, @NonNull TextView footerText, @NonNull View overlayView,
            @NonNull RecyclerView listView, @NonNull RecyclerView secondListView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView hintText, @NonNull TextView labelText) {
        // Assignments follow the field order, which is the lookup order with the unkept views
        // skipped; each field is final, so this constructor is the only place they are set.
        this.scrollView = scrollView;
        this.banner = banner;
        this.actionText = actionText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.innerLayout = innerLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.contentLayout = contentLayout;
        this.durationText = durationText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.infoText = infoText;
        this.messageText = messageText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.overlayView = overlayView;
        // listView gets the first RecyclerView argument; passing secondListView in its slot would
        // compile and hand callers the other list.
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ScrollView that inflate cast from the inflated root, so repeated calls on
        // one binding give the same view.
        return this.scrollView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attach. With a null parent the inflater has no ViewGroup to build
        // layout parameters from, so layout_ attributes on the root element are not applied at
        // inflation.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false even when z is true: viewGroup only supplies layout parameters
        // and addView below does the attaching. That call needs a non-null viewGroup whenever z is
        // true, and it runs before any lookup, so a failed lookup leaves root attached.
        View root = layoutInflater.inflate(2131558480, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        // Id of the view being looked up, reported by name if it is missing
        int i = 2131361885;
        // headerLayout is checked first; if it is absent none of the other forty-five lookups run
        // and i still holds its initial id.
        ConstraintLayout headerLayout = ViewBindings.findChildViewById(root, 2131361885);
        if (headerLayout != null) {
            i = 2131361910;
            ConstraintLayout bannerLayout = ViewBindings.findChildViewById(root, 2131361910);
            if (bannerLayout != null) {
                i = 2131361914;
                // The result is cast to Banner at assignment, so if this id names another kind of
                // view a ClassCastException is thrown here, and the named NullPointerException at
                // the end is never reached.
                Banner banner = ViewBindings.findChildViewById(root, 2131361914);
                if (banner != null) {
                    i = 2131361919;
                    TextView bannerText = ViewBindings.findChildViewById(root, 2131361919);
                    if (bannerText != null) {
                        i = 2131361920;
                        ConstraintLayout actionLayout = ViewBindings.findChildViewById(root, 2131361920);
                        if (actionLayout != null) {
                            i = 2131361921;
                            TextView actionText = ViewBindings.findChildViewById(root, 2131361921);
                            if (actionText != null) {
                                i = 2131361938;
                                // The buttons are looked up as primary, secondary, tertiary; if
                                // the secondary one is missing, i is left at its id and the
                                // tertiary button is never searched for.
                                Button primaryButton = ViewBindings.findChildViewById(root, 2131361938);
                                if (primaryButton != null) {
                                    i = 2131361939;
                                    Button secondaryButton = ViewBindings.findChildViewById(root, 2131361939);
                                    if (secondaryButton != null) {
                                        i = 2131361941;
                                        Button tertiaryButton = ViewBindings.findChildViewById(root, 2131361941);
                                        if (tertiaryButton != null) {
                                            i = 2131362013;
                                            ConstraintLayout innerLayout = ViewBindings.findChildViewById(root, 2131362013);
                                            if (innerLayout != null) {
                                                i = 2131362022;
                                                // The same id is looked up in DialogPrivacyBinding;
                                                // the search is limited to this root's descendants,
                                                // so each layout resolves its own view.
                                                View dividerTop = ViewBindings.findChildViewById(root, 2131362022);
                                                if (dividerTop != null) {
                                                    i = 2131362023;
                                                    View dividerBottom = ViewBindings.findChildViewById(root, 2131362023);
                                                    if (dividerBottom != null) {
                                                        i = 2131362057;
                                                        ImageView imageLeft = ViewBindings.findChildViewById(root, 2131362057);
                                                        if (imageLeft != null) {
                                                            i = 2131362138;
                                                            // Guidelines take part in the check like any view,
                                                            // so removing one from the layout makes inflate fail
                                                            // even though no field holds it.
                                                            Guideline startGuideline = ViewBindings.findChildViewById(root, 2131362138);
                                                            if (startGuideline != null) {
                                                                i = 2131362139;
                                                                Guideline endGuideline = ViewBindings.findChildViewById(root, 2131362139);
                                                                if (endGuideline != null) {
                                                                    i = 2131362155;
                                                                    ImageView imageCenter = ViewBindings.findChildViewById(root, 2131362155);
                                                                    if (imageCenter != null) {
                                                                        i = 2131362156;
                                                                        // firstIcon, secondIcon and thirdIcon are required
                                                                        // like the kept views but are not stored; code that
                                                                        // needs them has to look them up on the root itself.
                                                                        ImageView firstIcon = ViewBindings.findChildViewById(root, 2131362156);
                                                                        if (firstIcon != null) {
                                                                            i = 2131362157;
                                                                            ImageView secondIcon = ViewBindings.findChildViewById(root, 2131362157);
                                                                            if (secondIcon != null) {
                                                                                i = 2131362159;
                                                                                ImageView thirdIcon = ViewBindings.findChildViewById(root, 2131362159);
                                                                                if (thirdIcon != null) {
                                                                                    i = 2131362238;
                                                                                    LinearLayout iconLayout = ViewBindings.findChildViewById(root, 2131362238);
                                                                                    if (iconLayout != null) {
                                                                                        i = 2131362239;
                                                                                        View iconDivider = ViewBindings.findChildViewById(root, 2131362239);
                                                                                        if (iconDivider != null) {
                                                                                            i = 2131362325;
                                                                                            ImageView imageRight = ViewBindings.findChildViewById(root, 2131362325);
                                                                                            if (imageRight != null) {
                                                                                                i = 2131362344;
                                                                                                // From the first lookup to the last, ids are checked
                                                                                                // in ascending numeric order, matching the
                                                                                                // constructor's parameter order; when several views
                                                                                                // are missing, the one checked first is the one
                                                                                                // reported.
                                                                                                LinearLayout contentLayout = ViewBindings.findChildViewById(root, 2131362344);
                                                                                                if (contentLayout != null) {
                                                                                                    i = 2131362396;
                                                                                                    TextView durationText = ViewBindings.findChildViewById(root, 2131362396);
                                                                                                    if (durationText != null) {
                                                                                                        i = 2131362397;
                                                                                                        TextView timeText = ViewBindings.findChildViewById(root, 2131362397);
                                                                                                        if (timeText != null) {
                                                                                                            i = 2131362398;
                                                                                                            // summaryDivider is typed as plain View, so only its
                                                                                                            // presence is tested here.
                                                                                                            View summaryDivider = ViewBindings.findChildViewById(root, 2131362398);
                                                                                                            if (summaryDivider != null) {
                                                                                                                i = 2131362399;
                                                                                                                TextView summaryText = ViewBindings.findChildViewById(root, 2131362399);
                                                                                                                if (summaryText != null) {
                                                                                                                    i = 2131362400;
                                                                                                                    ConstraintLayout ringLayout = ViewBindings.findChildViewById(root, 2131362400);
                                                                                                                    if (ringLayout != null) {
                                                                                                                        i = 2131362401;
                                                                                                                        TextView statusText = ViewBindings.findChildViewById(root, 2131362401);
                                                                                                                        if (statusText != null) {
                                                                                                                            i = 2131362402;
                                                                                                                            // Cast to the ProgressRing widget; a view of any
                                                                                                                            // other class under this id fails the cast rather
                                                                                                                            // than the null check.
                                                                                                                            ProgressRing progressRing = ViewBindings.findChildViewById(root, 2131362402);
                                                                                                                            if (progressRing != null) {
                                                                                                                                i = 2131362403;
                                                                                                                                TextView progressText = ViewBindings.findChildViewById(root, 2131362403);
                                                                                                                                if (progressText != null) {
                                                                                                                                    i = 2131362404;
                                                                                                                                    TextView progressLabel = ViewBindings.findChildViewById(root, 2131362404);
                                                                                                                                    if (progressLabel != null) {
                                                                                                                                        i = 2131362405;
                                                                                                                                        // infoText is looked up after progressLabel and
                                                                                                                                        // before scoreText, and it alone of those is kept.
                                                                                                                                        TextView infoText = ViewBindings.findChildViewById(root, 2131362405);
                                                                                                                                        if (infoText != null) {
                                                                                                                                            i = 2131362407;
                                                                                                                                            TextView scoreText = ViewBindings.findChildViewById(root, 2131362407);
                                                                                                                                            if (scoreText != null) {
                                                                                                                                                i = 2131362408;
                                                                                                                                                TextView scoreLabel = ViewBindings.findChildViewById(root, 2131362408);
                                                                                                                                                if (scoreLabel != null) {
                                                                                                                                                    i = 2131362409;
                                                                                                                                                    TextView detailText = ViewBindings.findChildViewById(root, 2131362409);
                                                                                                                                                    if (detailText != null) {
                                                                                                                                                        i = 2131362410;
                                                                                                                                                        // messageText closes the run that began at
                                                                                                                                                        // ringLayout and is the last stored view of it.
                                                                                                                                                        TextView messageText = ViewBindings.findChildViewById(root, 2131362410);
                                                                                                                                                        if (messageText != null) {
                                                                                                                                                            i = 2131362467;
                                                                                                                                                            // footerLayout begins the final group of lookups,
                                                                                                                                                            // which runs through labelText.
                                                                                                                                                            LinearLayout footerLayout = ViewBindings.findChildViewById(root, 2131362467);
                                                                                                                                                            if (footerLayout != null) {
                                                                                                                                                                i = 2131362469;
                                                                                                                                                                TextView footerText = ViewBindings.findChildViewById(root, 2131362469);
                                                                                                                                                                if (footerText != null) {
                                                                                                                                                                    i = 2131362470;
                                                                                                                                                                    View overlayView = ViewBindings.findChildViewById(root, 2131362470);
                                                                                                                                                                    if (overlayView != null) {
                                                                                                                                                                        i = 2131362471;
                                                                                                                                                                        // Both lists are RecyclerViews and are checked back
                                                                                                                                                                        // to back, so a layout that renames either fails
                                                                                                                                                                        // here with that id in the message.
                                                                                                                                                                        RecyclerView listView = ViewBindings.findChildViewById(root, 2131362471);
                                                                                                                                                                        if (listView != null) {
                                                                                                                                                                            i = 2131362473;
                                                                                                                                                                            RecyclerView secondListView = ViewBindings.findChildViewById(root, 2131362473);
                                                                                                                                                                            if (secondListView != null) {
                                                                                                                                                                                i = 2131362505;
                                                                                                                                                                                TextView titleText = ViewBindings.findChildViewById(root, 2131362505);
                                                                                                                                                                                if (titleText != null) {
                                                                                                                                                                                    i = 2131362508;
                                                                                                                                                                                    TextView subtitleText = ViewBindings.findChildViewById(root, 2131362508);
                                                                                                                                                                                    if (subtitleText != null) {
                                                                                                                                                                                        i = 2131362509;
                                                                                                                                                                                        // hintText is required even though no field keeps
                                                                                                                                                                                        // it; deleting it from the layout makes every
                                                                                                                                                                                        // inflate of this binding throw.
                                                                                                                                                                                        TextView hintText = ViewBindings.findChildViewById(root, 2131362509);
                                                                                                                                                                                        if (hintText != null) {
                                                                                                                                                                                            i = 2131362510;
                                                                                                                                                                                            TextView labelText = ViewBindings.findChildViewById(root, 2131362510);
                                                                                                                                                                                            if (labelText != null) {
                                                                                                                                                                                                // Reached only when all forty-six lookups succeeded.
                                                                                                                                                                                                // root is cast to ScrollView here, so a layout whose
                                                                                                                                                                                                // root is another class passes every lookup and then
                                                                                                                                                                                                // throws ClassCastException.
                                                                                                                                                                                                return new FragmentHomeBinding((ScrollView) root,
                                                                                                                                                                                                        headerLayout, bannerLayout, banner, bannerText, actionLayout,
                                                                                                                                                                                                        actionText, primaryButton, secondaryButton, tertiaryButton,
                                                                                                                                                                                                        innerLayout, dividerTop, dividerBottom, imageLeft, startGuideline,
                                                                                                                                                                                                        endGuideline, imageCenter, firstIcon, secondIcon, thirdIcon,
                                                                                                                                                                                                        iconLayout, iconDivider, imageRight, contentLayout,
                                                                                                                                                                                                        durationText, timeText, summaryDivider, summaryText, ringLayout,
                                                                                                                                                                                                        statusText, progressRing, progressText, progressLabel, infoText,
                                                                                                                                                                                                        scoreText, scoreLabel, detailText, messageText, footerLayout,
                                                                                                                                                                                                        footerText, overlayView, listView, secondListView, titleText,
                                                                                                                                                                                                        subtitleText, hintText, labelText);
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Falls through from whichever check failed first. Worked case: if footerText and hintText
        // were both missing, i was last set before footerText's lookup and the chain stopped
        // there, so the message names footerText's resource and says nothing about hintText.
        // getResourceName turns the number into the package, type and entry name from the app's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
