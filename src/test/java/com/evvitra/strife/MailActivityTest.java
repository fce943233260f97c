/*
 * Robolectric tests for mail between the signed-in kingdom and a second one. Received mails are
 * seeded straight into Firestore, then read through MailActivity's list and popups. Replies, and
 * letters begun from the province view, are checked in both kingdoms' Received and Sent boxes and
 * in the "New Mail" flag. Messages are stored with "#newline#" in place of line breaks and shown
 * with real ones.
 */
package com.evvitra.strife;

import static com.evvitra.strife.Hub.read;
import static com.evvitra.strife.Hub.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitra.strife.DATA.TypeRace;
import com.evvitra.strife.PLAYER.PlayerAccount;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs under Robolectric so that activities, popups, toasts and RecyclerView rows can be driven
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MailActivityTest {
    /**
     * Id of the second kingdom, which is also the custom sign-in token when the test switches to
     * its owner.
     */
    private static final String OTHER = "morwen0000000000000000000000";
    private String uid;

    @Before
    public void twoKingdoms() {
        // The id of the kingdom a new Hub holds; the tests treat that kingdom as the signed-in
        // sender "Aldric of Northmarch".
        uid = new Hub().kingdom.getId();
        // The second kingdom sits in province 2, which its mails show as "Alderd 2".
        Hub.otherKingdom(OTHER, "Morwen", "Greyhold", TypeRace.ORC, 2);
    }

    private static CollectionReference mail(String kingdom, String box) {
        // A mailbox is the collection "Received" or "Sent" under that kingdom's "Mail" document.
        return Hub.kingdom(kingdom).document("Mail").collection(box);
    }

    /** A received mail, as MailActivity writes it for its receiver. */
    private static void receive(String to, long time, String message) {
        Map<String, Object> mail = new HashMap<>();
        mail.put("userID", OTHER);
        mail.put("message", message);
        mail.put("time", time);
        mail.put("name", "Morwen of Greyhold");
        mail.put("location", "Alderd 2");
        // The document id is the send time in seconds, so two mails to one box in the same second
        // would share an id unless the sender avoids it.
        mail(to, "Received").document(String.valueOf(time)).set(mail);
        // set replaces the whole "Mail" document with just the raised flag, which the game
        // screen's red dot follows.
        Hub.kingdom(to).document("Mail").set(Collections.singletonMap("New Mail", true));
        StrifeTest.idle();
    }

    private static DocumentSnapshot only(CollectionReference box) {
        // A one-element array lets the listener hand back the snapshot, since lambdas only capture
        // effectively final locals.
        QuerySnapshot[] snapshot = new QuerySnapshot[1];
        box.get().addOnSuccessListener(s -> snapshot[0] = s);
        StrifeTest.idle();
        // Fails unless the box holds exactly one document, so stray or duplicate writes are
        // caught.
        assertEquals(1, snapshot[0].size());
        return snapshot[0].getDocuments().get(0);
    }

    /** Morwen signs in and opens her own mailbox. */
    private static MailActivity theirMailbox() {
        // After this sign-in the mailbox reads the second kingdom's mail; the PlayerAccount extra
        // is empty.
        FirebaseAuth.getInstance().signInWithCustomToken(OTHER);
        MailActivity theirs = Robolectric.buildActivity(MailActivity.class, new Intent().putExtra("this_player", new PlayerAccount())).setup().get();
        StrifeTest.idle();
        return theirs;
    }

    private static View row(MailActivity mailbox, int position) {
        RecyclerView list = mailbox.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for rows not laid out, so only rows
        // already on screen can be read.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void readAMailAndReplySoTheOtherKingdomReceivesIt() {
        long now = Timestamp.now().getSeconds();
        // The two mails are an hour apart and the newer one is row 0, so the list runs newest
        // first.
        receive(uid, now - 7200, "Greetings, neighbour.");
        receive(uid, now - 3600, "Your walls are weak.#newline#Pay tribute.");
        MailActivity mailbox = Hub.open(Hub.enter(), R.id.mail_button, MailActivity.class);
        assertEquals(2, ((RecyclerView) mailbox.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Greetings, neighbour.", text(row(mailbox, 1), R.id.textViewMessage));
        View newest = row(mailbox, 0);
        assertEquals("Morwen of Greyhold\nAlderd 2", text(newest, R.id.textViewName));

        newest.performClick();
        View read = Hub.popup();
        assertEquals("Morwen of Greyhold", text(read, R.id.enemyName));
        assertEquals("Alderd 2", text(read, R.id.enemyProvince));
        // The stored "#newline#" comes back as a real line break.
        assertEquals("Your walls are weak.\nPay tribute.", text(read, R.id.receiveMail_textview));

        read.findViewById(R.id.button_replyMail).performClick();
        View reply = Hub.popup();
        assertEquals("Morwen of Greyhold", text(reply, R.id.enemyName));
        reply.findViewById(R.id.button_sendMail).performClick();
        StrifeTest.idle();
        // An empty reply is refused with a toast, and nothing is written: the other kingdom's
        // "Mail" document still does not exist.
        assertEquals("Can't send an empty message.", ShadowToast.getTextOfLatestToast());
        assertFalse(read(Hub.kingdom(OTHER).document("Mail")).exists());

        ((EditText) reply.findViewById(R.id.sendMail_edit)).setText("Never.\nCome and take it.");
        reply.findViewById(R.id.button_sendMail).performClick();
        StrifeTest.idle();
        assertEquals("Mail has been sent", ShadowToast.getTextOfLatestToast());
        DocumentSnapshot delivered = only(mail(OTHER, "Received"));
        assertEquals(uid, delivered.getString("userID"));
        // The typed line break is stored as "#newline#". The sender's name and location come from
        // the signed-in kingdom.
        assertEquals("Never.#newline#Come and take it.", delivered.getString("message"));
        assertEquals("Aldric of Northmarch", delivered.getString("name"));
        assertEquals("Alderd 1", delivered.getString("location"));
        assertTrue(read(Hub.kingdom(OTHER).document("Mail")).getBoolean("New Mail"));
        DocumentSnapshot sent = only(mail(uid, "Sent"));
        // The sent copy shares the delivered mail's id and records the receiver.
        assertEquals(delivered.getId(), sent.getId());
        assertEquals(OTHER, sent.getString("receiver"));

        // Morwen finds the reply in her own mailbox.
        MailActivity theirs = theirMailbox();
        assertEquals("Aldric of Northmarch\nAlderd 1", text(row(theirs, 0), R.id.textViewName));
        assertEquals("Never.\nCome and take it.", text(row(theirs, 0), R.id.textViewMessage));
    }

    @Test
    public void aMailDotComesWithALetterAndGoesWhenItIsOpened() {
        GameScreen game = Hub.enter();
        assertEquals(View.INVISIBLE, game.findViewById(R.id.redDot_mail).getVisibility());
        receive(uid, Timestamp.now().getSeconds(), "Greetings, neighbour.");
        // The dot follows the "New Mail" flag while the game screen is open, with no reload.
        assertEquals(View.VISIBLE, game.findViewById(R.id.redDot_mail).getVisibility());

        MailActivity mailbox = Hub.open(game, R.id.mail_button, MailActivity.class);
        // Opening the mailbox clears the flag, so the game screen reached through the back arrow
        // shows no dot.
        assertEquals(View.INVISIBLE, Hub.open(mailbox, R.id.back_arrow, GameScreen.class).findViewById(R.id.redDot_mail).getVisibility());
        assertTrue(mailbox.isFinishing()); // back on the game screen leaves the game, not this mailbox
    }

    /** Aldric opens Morwen's castle in the province view and starts a letter to her. */
    private static View letterToMorwen() {
        ProvinceScreen province = Hub.open(Hub.enter(), R.id.provinceMapButton, ProvinceScreen.class);
        province.findViewById(R.id.right_arrow_province).performClick(); // Morwen's Alderd 2
        StrifeTest.idle();
        province.findViewById(R.id.playerOneCastle).performClick();
        // The castle popup's button starts MailActivity from the province screen, and the letter
        // to fill in is the popup that it shows.
        Hub.popup().findViewById(R.id.button_sendMailActivity).performClick();
        StrifeTest.idle();
        Hub.next(province, MailActivity.class);
        return Hub.popup();
    }

    /** Morwen's mailbox already holds mails that reached her in the second of Aldric's and the two after it. */
    @Test
    public void mailsFromTwoKingdomsInTheSameSecondAreBothKept() {
        long now = Timestamp.now().getSeconds();
        for (long second = now; second <= now + 2; second++) {
            receive(OTHER, second, "Well met.");
        }
        View letter = letterToMorwen();
        ((EditText) letter.findViewById(R.id.sendMail_edit)).setText("Well met, neighbour.");
        letter.findViewById(R.id.button_sendMail).performClick();
        StrifeTest.idle();
        QuerySnapshot[] received = new QuerySnapshot[1];
        mail(OTHER, "Received").get().addOnSuccessListener(s -> received[0] = s);
        StrifeTest.idle();
        // Four documents means the new mail got an id that clashes with none of the three seeded
        // seconds.
        assertEquals(4, received[0].size());
    }

    @Test
    public void aPlayerWritesFirstFromTheProvinceViewAndTheOtherReadsIt() {
        View letter = letterToMorwen();
        assertEquals("Morwen of Greyhold", text(letter, R.id.enemyName));
        assertEquals("Alderd 2", text(letter, R.id.enemyProvince));
        ((EditText) letter.findViewById(R.id.sendMail_edit)).setText("Well met, neighbour.");
        letter.findViewById(R.id.button_sendMail).performClick();
        StrifeTest.idle();
        assertEquals("Mail has been sent", ShadowToast.getTextOfLatestToast());

        MailActivity theirs = theirMailbox();
        // The second kingdom's list shows the letter with the sender's name and province, so the
        // mail reached its Received box.
        assertEquals("Aldric of Northmarch\nAlderd 1", text(row(theirs, 0), R.id.textViewName));
        assertEquals("Well met, neighbour.", text(row(theirs, 0), R.id.textViewMessage));
    }
}
