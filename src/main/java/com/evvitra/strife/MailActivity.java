/*
 * Shows the signed-in player's received mail for the current round, stored in Firestore, and lets
 * them read one message and send a reply or a first letter. onCreate builds the player's
 * collection path from the current round and the user's uid, clears the "New Mail" flag, and loads
 * up to 50 of the newest received mails into a MailAdapter. A tap on a mail opens a read popup,
 * whose reply button opens the send popup built by replyMail. replyMail writes the message into
 * the receiver's Received collection, then sets the receiver's flag, and writes a copy with the
 * same document id into the sender's own Sent collection. The popupWindow field holds the most
 * recently opened popup so the lifecycle callbacks can dismiss it, and every way out goes through
 * openGameScreen.
 */
package com.evvitra.strife;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.evvitra.strife.CONTROLLERS.MailAdapter;
import com.evvitra.strife.CONTROLLERS.MailData;
import com.evvitra.strife.CONTROLLERS.RoundTimeController;
import com.evvitra.strife.CONTROLLERS.StringController;
import com.evvitra.strife.DATA.TypeContinent;
import com.evvitra.strife.PLAYER.PlayerAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the current player's received mail for the current round, shows one mail in a popup, and
 * sends replies and first letters.
 */
public class MailActivity extends AppCompatActivity {
    /**
     * Firestore handle set in onCreate; replyMail uses it to reach the receiver's kingdom
     * collection.
     */
    public FirebaseFirestore db;
    /**
     * Player passed in through the "this_player" extra; its leader, kingdom, continent and
     * province become the sender fields of outgoing mail.
     */
    PlayerAccount this_player;
    /**
     * Copied from PlayerAccount's static fields in onStart.
     */
    int playerProvince;
    TypeContinent playerContinent;

    /**
     * The popup last opened, either the read popup or the send popup; touch handlers set it to
     * null when they close it, so code that dismisses it checks for null first.
     */
    private PopupWindow popupWindow;

    /**
     * Static, and set in onCreate from the signed-in Firebase user.
     */
    public static FirebaseUser user;
    /**
     * Points at the collection named by the user's uid under the current round's "Kingdoms"
     * document; its "Mail" document holds the flag and the Received and Sent collections.
     */
    public static CollectionReference userPlayerRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail);

        db = FirebaseFirestore.getInstance();

        user = FirebaseAuth.getInstance().getCurrentUser();
        userPlayerRef = db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(user.getUid());

        // Null when the extra is missing, which onStart handles by leaving for the game screen.
        this_player = (PlayerAccount) getIntent().getSerializableExtra("this_player");
        // The mail is read here, so the hub's red dot goes.
        userPlayerRef.document("Mail").update("New Mail", false);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Newest first by the stored "time" seconds, at most 50; on failure or a null result no
        // adapter is set and the list stays empty.
        userPlayerRef.document("Mail").collection("Received")
                .orderBy("time", Query.Direction.DESCENDING)
                .limit(50)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            QuerySnapshot querySnapshot = task.getResult();
                            if (querySnapshot != null) {
                                List<MailData> mailDataList = getMailDataListFromSnapshot(querySnapshot);
                                MailAdapter adapter = new MailAdapter(mailDataList);
                                recyclerView.setAdapter(adapter);
                                // The position indexes mailDataList, the same list the adapter was
                                // built from, so both stay in step.
                                adapter.setOnItemClickListener(new MailAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View popupView = layoutInflater.inflate(R.layout.mail_pop_up, null);

                                        // The final true makes the popup focusable, so it takes
                                        // input and focus while it is open.
                                        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                                        MailData mailData = mailDataList.get(position);
                                        String name = mailData.getName();
                                        String location = mailData.getLocation();
                                        String message = mailData.getMessage();

                                        TextView nameTextView = popupView.findViewById(R.id.enemyName);
                                        TextView locationTextView = popupView.findViewById(R.id.enemyProvince);
                                        TextView messageEditText = popupView.findViewById(R.id.receiveMail_textview);

                                        nameTextView.setText(name);
                                        locationTextView.setText(location);
                                        messageEditText.setText(message);

                                        ImageView sendMail_button = popupView.findViewById(R.id.button_replyMail);

                                        sendMail_button.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The read popup is closed and dropped before
                                                // replyMail stores the send popup in the same field,
                                                // so it is not left showing with no reference to it.
                                                popupWindow.dismiss();
                                                popupWindow = null;

                                                replyMail(mailData);
                                            }
                                        });

                                        View screenContent = findViewById(android.R.id.content);
                                        // Centred over the activity's content view.
                                        popupWindow.showAtLocation(screenContent, Gravity.CENTER, 0, 0);

                                        // A touch that reaches the popup's root view, rather than
                                        // being handled by a child such as the reply button,
                                        // closes it.
                                        popupView.setOnTouchListener((view, motionEvent) -> {
                                            popupWindow.dismiss();
                                            popupWindow = null;
                                            return true; // Consume the touch event
                                        });
                                    }
                                });
                            }
                        }
                    }
                });

        // A first letter from the province view: the send popup for the kingdom it names, once the screen shows.
        if (getIntent().hasExtra("receiver")) {
            // post waits until the content view is attached, because showAtLocation in replyMail
            // needs its window. The built MailData has an empty message and time 0, and the
            // "receiver" extra becomes the userID that replyMail writes to.
            findViewById(android.R.id.content).post(() -> replyMail(new MailData(getIntent().getStringExtra("name"), getIntent().getStringExtra("location"), "", 0, getIntent().getStringExtra("receiver"))));
        }

        ImageView backArrowImageView = findViewById(R.id.back_arrow);

        backArrowImageView.setOnClickListener(view -> openGameScreen());
    }

    @Override
    protected void onStart() {
        super.onStart();

        // openGameScreen finishes the activity, but the lines after it still run in this call.
        if(this_player == null) openGameScreen();

        playerContinent = PlayerAccount.player_continent;
        playerProvince = PlayerAccount.player_province;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen after it was stopped always leaves for the game screen, so
        // the mail list is never shown stale.
        openGameScreen();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dismisses an open popup as the activity leaves the foreground; the field is not cleared
        // here.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Same dismissal when the activity is no longer visible.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Opens the send popup addressed to mailData's sender, whose userID names the Firestore
     * collection the new mail is written to.
     */
    private void replyMail(@NonNull MailData mailData) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.mail_send, null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView nameTextView = popupView.findViewById(R.id.enemyName);
        TextView locationTextView = popupView.findViewById(R.id.enemyProvince);

        nameTextView.setText(mailData.getName());
        locationTextView.setText(mailData.getLocation());

        ImageView sendMail_button = popupView.findViewById(R.id.button_sendMail);

        sendMail_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = popupView.findViewById(R.id.sendMail_edit);

                // Only an exactly empty text is refused; a message of spaces or line breaks is
                // still sent.
                if(!editText.getText().toString().equals("")) {
                    // Line breaks are stored as the "#newline#" marker in both copies.
                    String message = editText.getText().toString().replace("\n", "#newline#");

                    // Whole seconds, shared by both copies and their ids; for example time 1000
                    // and uid "abc" give the id "1000 abc" in the receiver's Received and the
                    // sender's Sent.
                    long timestamp = Timestamp.now().getSeconds();

                    // Copy for the receiver: it carries the sender's uid so the receiver can
                    // reply, plus the sender's display name and location.
                    Map<String, Object> receivedMailData = new HashMap<>();
                    receivedMailData.put("userID", user.getUid());
                    receivedMailData.put("message", message);
                    receivedMailData.put("time", timestamp);
                    receivedMailData.put("name", this_player.player_leader_name + " of " + this_player.player_kingdom_name);
                    receivedMailData.put("location", StringController.titleStyleCapitals(this_player.player_continent.toString()) + " " + this_player.player_province);

                    // Copy kept by the sender: it records who received it, taking the receiver's
                    // id, name and location from mailData.
                    Map<String, Object> sentMailData = new HashMap<>();
                    sentMailData.put("receiver", mailData.getUserID());
                    sentMailData.put("message", message);
                    sentMailData.put("time", timestamp);
                    sentMailData.put("name", mailData.getName());
                    sentMailData.put("location", mailData.getLocation());

                    // The document id is the send time in seconds followed by the sender's id,
                    // shared with the sent copy below, so mails from two kingdoms in the same
                    // second are both kept.
                    db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(mailData.getUserID()).document("Mail").collection("Received").document(timestamp + " " + user.getUid())
                            .set(receivedMailData)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    // The receiver's flag is raised only after the mail itself is
                                    // stored; on failure there is no toast and the popup stays
                                    // open.
                                    if (task.isSuccessful()) {
                                        Map<String, Object> newMail = new HashMap<>();
                                        newMail.put("New Mail", true);

                                        // set without merge replaces the whole "Mail" document of
                                        // the receiver with just this flag.
                                        db.collection(RoundTimeController.getCurrentRound()).document("Kingdoms").collection(mailData.getUserID()).document("Mail").set(newMail);

                                        // The popup may already have been closed by a touch while the write was pending
                                        if (popupWindow != null) {
                                            popupWindow.dismiss();
                                        }
                                        Toast.makeText(MailActivity.this, "Mail has been sent", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                    // Written at once, without waiting for the received copy, so one write can
                    // succeed while the other fails.
                    userPlayerRef.document("Mail").collection("Sent").document(timestamp + " " + user.getUid())
                            .set(sentMailData);

                } else {
                    Toast.makeText(MailActivity.this, "Can't send an empty message.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        View screenContent = findViewById(android.R.id.content);
        // Shown near the top of the screen, 10 pixels down, unlike the centred read popup.
        popupWindow.showAtLocation(screenContent, Gravity.TOP, 0, 10);

        // A touch reaching the popup's root view closes it and clears the field, so the pending
        // send callback skips its dismiss.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                popupWindow.dismiss();
                popupWindow = null;
                return true; // Consume the touch event
            }
        });
    }

    /**
     * Turns each received document into a MailData and sorts the list by time, newest first; for
     * example times 5, 9 and 7 come out as 9, 7, 5, the same order the query already asked for.
     */
    private List<MailData> getMailDataListFromSnapshot(@NonNull QuerySnapshot samplequerySnapshot) {
        List<MailData> mailDataList = new ArrayList<>();

        for (QueryDocumentSnapshot messageSnapshot : samplequerySnapshot) {
            String name = messageSnapshot.getString("name");
            String location = messageSnapshot.getString("location");
            String userID = messageSnapshot.getString("userID");
            String message = messageSnapshot.getString("message");
            long time = messageSnapshot.getLong("time");

            MailData mailData = new MailData(name, location, message, time, userID);
            mailDataList.add(mailData);
        }

        Collections.sort(mailDataList, new Comparator<MailData>() {
            @Override
            public int compare(MailData mail1, MailData mail2) {
                // Compare based on the 'time' field in descending order
                return Long.compare(mail2.getTime(), mail1.getTime());
            }
        });

        return mailDataList;
    }

    /**
     * Passes the player back, starts a new game screen and finishes this activity.
     */
    public void openGameScreen() {
        // Starts a fresh game screen carrying the player back, then finishes this activity so it
        // leaves the back stack.
        Intent intent = new Intent(MailActivity.this, GameScreen.class);
        intent.putExtra("this_player", this_player);
        startActivity(intent);
        finish();
    }
}
