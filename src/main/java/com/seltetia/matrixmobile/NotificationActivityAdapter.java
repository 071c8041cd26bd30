/*
 * Shows a list of Notifications in a RecyclerView, one notification_rv_item row each, with the
 * message text and its date in a font loaded from the app assets. The adapter keeps a reference to
 * the caller's list rather than a copy, so counting and binding read whatever that list holds at
 * the time, and changes to it need the usual notify calls to redraw. onCreateViewHolder inflates a
 * row and loads the typeface, and onBindViewHolder then fills both text views from the item at
 * that position.
 */
package com.seltetia.matrixmobile;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltetia.matrixmobile.customrecyclerview.listener.OnItemClickListener;

import java.util.List;

public class NotificationActivityAdapter extends RecyclerView.Adapter<NotificationActivityAdapter.EventViewHolder> {
    /**
     * Replaced by the parent's context in every onCreateViewHolder call, so the context passed to
     * the constructor is used only until the first row is created.
     */
    Context context;
    private List<Notifications> nfList;
    public int position=0;
    /**
     * Set in onCreateViewHolder, and RecyclerView creates a holder before binding it, so the
     * typeface is set by the time onBindViewHolder runs.
     */
    private Typeface typeace;
    public class EventViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        TextView tv_msg,tv_msg_date;
        /**
         * Stays null until setOnItemClickListener is called; while it is null, onClick does
         * nothing.
         */
        OnItemClickListener mOnItemClickListener;
        public EventViewHolder(View view) {
            super(view);

            tv_msg = view.findViewById(R.id.tv_msg);
            tv_msg_date = view.findViewById(R.id.tv_msg_date);

        }
        public void setOnItemClickListener(OnItemClickListener onItemClickListener)
        {
            this.mOnItemClickListener=onItemClickListener;
        }
        @Override
        public void onClick(View v)
        {
            if(mOnItemClickListener != null)
            {
                // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the item
                // was removed or the data changed before the next layout, so the listener can
                // receive -1.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    public NotificationActivityAdapter(Context context,List<Notifications> _nfList) {
        this.context=context;
        this.nfList = _nfList;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_rv_item, parent, false);
        context =parent.getContext();
        // Loads the font from assets again for each new holder, using the asset path stored in the
        // font_regular string resource.
        typeace = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_regular));
        return new EventViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        // Throws IndexOutOfBoundsException if the list shrank without a notify call, because
        // position comes from the count RecyclerView last saw.
        Notifications nf = nfList.get(position);
        try {

            holder.tv_msg.setText(nf.getMsg());
            holder.tv_msg.setTypeface(typeace);
            holder.tv_msg_date.setText(nf.getMsg_dt());
            holder.tv_msg_date.setTypeface(typeace);

        }catch (Exception ex){ex.getMessage();}
    }

    @Override
    public int getItemCount() {
        // Returns the current size of the shared list, and a null list passed to the constructor
        // makes this throw NullPointerException.
        return nfList.size();
    }

    private static String pad(int c) {
        if (c >= 10)
            return String.valueOf(c);
        else
            return "0" + String.valueOf(c);
    }


    /**
     * Returns the same list the adapter displays, so edits made through it change the rows once
     * the adapter is notified.
     */
    public List<Notifications> getAllItem()
    {
        return nfList;
    }

}
