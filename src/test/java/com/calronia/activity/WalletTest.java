/*
 * Opens each wallet screen from a launched Home and checks what its list shows against the back
 * end's rows. row waits for the list to fill, scrolls to a position and waits again, because a
 * RecyclerView only binds the rows near the screen. The withdraw test chains two screens: a
 * request sent from Withdraw must then appear last in Transaction history, still pending. Every
 * screen is opened by replaying the intent that a real tap started.
 */
package com.calronia.activity;

import static com.calronia.activity.Screens.rows;
import static com.calronia.activity.Screens.text;
import static com.calronia.activity.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calronia.R;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @After
    public void resetPicasso() {
        // Picasso keeps a static singleton built from the first context it is given. Clearing it
        // makes the next test build its own.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
    }

    /** The screen that a button on Home opens. */
    private Activity openFromHome(HomePageActivity home, int button) throws Exception {
        // The intent the button starts is replayed as a real activity.
        return Screens.open(home, home.findViewById(button));
    }

    /** A row of a screen's list, scrolled into view. */
    private View row(Activity screen, int position) throws Exception {
        waitFor(() -> rows(screen).getChildCount() > 0);
        rows(screen).scrollToPosition(position);
        // Scrolling is laid out on the main looper, so the view holder exists only after idling.
        waitFor(() -> rows(screen).findViewHolderForAdapterPosition(position) != null);
        return rows(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myTeamShowsTheTeamAndATappedMembersTeam() throws Exception {
        Activity team = openFromHome(Screens.launchHome(), R.id.btnMyTeam);
        View member = row(team, 0);
        // The user's first level has two members.
        assertEquals(2, rows(team).getAdapter().getItemCount());
        assertEquals("Ravi Kumar", text(member, R.id.txtName));
        assertEquals("Approved", text(member, R.id.txtStatus));

        member.performClick();
        // The tapped member's team has one member, and it replaces the first level in the same
        // list.
        waitFor(() -> rows(team).getAdapter().getItemCount() == 1);
        assertEquals("Amit Singh", text(row(team, 0), R.id.txtName));
        assertEquals("Rejected", text(row(team, 0), R.id.txtStatus));
    }

    @Test
    public void moreAppsOpensAnAppsDetailPage() throws Exception {
        Activity apps = openFromHome(Screens.launchHome(), R.id.btnMoreApps);
        // The amount shows after an Earn Rs. prefix.
        assertEquals("Earn Rs.5", text(row(apps, 0), R.id.txtAmount));
        View app = row(apps, 1);
        assertEquals("Road Runner", text(app, R.id.txtAppName));
        assertEquals("Earn Rs.0", text(app, R.id.txtAmount));

        // Tapping the row's download layout opens the detail page with that row's extras.
        Activity detail = Screens.open(apps, app.findViewById(R.id.downloadLayout));
        View page = detail.getWindow().getDecorView();
        assertEquals("Road Runner", text(page, R.id.txtTitle));
        assertEquals("Run as far as you can.", text(page, R.id.txtDescription));
        detail.findViewById(R.id.btnOpen).performClick();
        Intent browse = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // Open hands the row's url to a view intent.
        assertEquals("https://apps.example/runner", browse.getDataString());
    }

    @Test
    public void myEarningsShowsTheBackEndsRows() throws Exception {
        Activity earnings = openFromHome(Screens.launchHome(), R.id.btnMyEarning);
        View earning = row(earnings, 0);
        // The expected count comes from the back end's table, since a won match adds earning rows.
        assertEquals(Screens.backend("my_earning").length(), rows(earnings).getAdapter().getItemCount());
        assertEquals("Joining bonus", text(earning, R.id.txtRemark));
        assertEquals("5", text(earning, R.id.txtAmount));
        assertEquals("2026-12-01", text(earning, R.id.txtDate));
    }

    @Test
    public void todaysOfferShowsTheCounters() throws Exception {
        // Only the first offer row is checked, through the views that the offer row's layout
        // fills.
        View offer = row(openFromHome(Screens.launchHome(), R.id.btnTodayOffer), 0);
        assertEquals("3", text(offer, R.id.txtAmount));
        assertEquals("1", text(offer, R.id.txtAppName));
        assertEquals("4", text(offer, R.id.txtClick));
    }

    @Test
    public void aWithdrawRequestShowsInTheHistoryAsPending() throws Exception {
        HomePageActivity home = Screens.launchHome();
        Activity withdraw = openFromHome(home, R.id.btnWithdraw);
        Spinner spinner = withdraw.findViewById(R.id.spinner);
        // Waiting for three options lets withdraw_options answer before the choice is made.
        waitFor(() -> spinner.getAdapter().getCount() == 3);
        assertEquals("Bank transfer", ((TextView) spinner.getAdapter().getView(1, null, spinner)).getText().toString());
        // Position 1 is the option whose redeem value, Bank transfer, is posted.
        spinner.setSelection(1);

        withdraw.findViewById(R.id.btnWithdraw).performClick();
        // With both fields empty, the back end refuses the request, and its message shows as a
        // toast.
        waitFor(() -> "Enter the mobile number and the amount".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) withdraw.findViewById(R.id.edtMobile)).setText("9876543210");
        ((EditText) withdraw.findViewById(R.id.edtAmount)).setText("75");
        withdraw.findViewById(R.id.btnWithdraw).performClick();
        waitFor(() -> "Withdraw request sent".equals(ShadowToast.getTextOfLatestToast()));

        Activity history = openFromHome(home, R.id.btnTransactionHistory);
        waitFor(() -> rows(history).getChildCount() > 0);
        // A new request is added at the end, so it is the history's last row.
        View request = row(history, rows(history).getAdapter().getItemCount() - 1);
        assertEquals("Bank transfer", text(request, R.id.txtRedeem));
        assertEquals("9876543210", text(request, R.id.txtMobileNo));
        assertEquals("75", text(request, R.id.txtAmount));
        assertEquals("Pending", text(request, R.id.txtStatus));
        // Row 1 is an earlier request that is already paid.
        assertEquals("Paid", text(row(history, 1), R.id.txtStatus));
    }
}
