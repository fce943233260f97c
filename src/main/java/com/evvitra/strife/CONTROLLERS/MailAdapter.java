/*
 * Feeds a list of MailData into a RecyclerView. Each row is inflated from list_item_mail and shows
 * the name and location on two lines, a time formatted by StringController.epochToString, and a
 * message preview. Taps go to an optional OnItemClickListener as the row position. The adapter
 * keeps the caller's list reference and does not copy it, so changes to that list appear only
 * after the caller notifies the adapter.
 */
package com.evvitra.strife.CONTROLLERS;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitra.strife.R;

import java.util.List;

public class MailAdapter extends RecyclerView.Adapter<MailAdapter.ViewHolder> {

    private List<MailData> mailDataList;
    private OnItemClickListener listener;


    public MailAdapter(List<MailData> mailDataList) {
        this.mailDataList = mailDataList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_mail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MailData mailData = mailDataList.get(position);
        String finalstring = mailData.getName() + "\n" + mailData.getLocation();
        holder.textViewName.setText(finalstring);
        holder.textViewTime.setText(StringController.epochToString(mailData.getTime()));

        // shorten long messages for the list preview
        String message = mailData.getMessage();
        // Messages longer than 100 characters are cut to their first 100 plus "...", so a
        // 150-character message shows as 103 characters. A null message throws here.
        if (message.length() > 100) {
            message = message.substring(0, 100) + "...";
        }
        holder.textViewMessage.setText(message);


        // The listener field is read when the tap happens, not when the row is bound. Taps made
        // before setOnItemClickListener is called, or after it is set to null, are therefore
        // ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is the value captured when this row was bound. If rows shift
                    // without being rebound, the listener receives that earlier index.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mailDataList.size();
    }

    /**
     * Finds the three TextViews once for each inflated row, so binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName;
        TextView textViewTime;
        TextView textViewMessage;

        ViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.textViewName);
            textViewTime = itemView.findViewById(R.id.textViewTime);
            textViewMessage = itemView.findViewById(R.id.textViewMessage);
        }
    }
}
