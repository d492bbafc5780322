/*
 * Renders a list of strings for a spinner, using the service_date_item layout for both the closed
 * view and the drop-down rows. Each shows the string at its position in a large font. Drop-down
 * rows get the spinner_text_bgcolor background, while the closed view gets white text.
 */
package com.eltevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.eltevex.ui.R;

import java.util.List;

//自定义adapter
public class SpinnerItemAdapter extends ArrayAdapter<String> {
    
   private List<String> listString;
   private Context mContext;
   
   
   public SpinnerItemAdapter(Context context,List<String> listString){
       // The same list is passed to ArrayAdapter, so the count comes from the superclass while
       // both view methods read listString by position.
       super(context, R.layout.service_date_item, listString);
       this.mContext = context;
       this.listString = listString;
   }

   @Override
   public View getDropDownView(int position, View convertView, ViewGroup parent) {
       // A recycled view is reused as is, and only its text and styling are reset.
       if(convertView == null){
           convertView = LayoutInflater.from(mContext).inflate(R.layout.service_date_item, parent, false);
       }
       TextView tvSpinner = (TextView) convertView.findViewById(R.id.calendar_spinner_time_date);

       String textName = listString.get(position);
       tvSpinner.setText(textName);
       // setTextSize with a bare number uses scaled pixels.
       tvSpinner.setTextSize(40);
       tvSpinner.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.spinner_text_bgcolor));

       return convertView;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
       if(convertView == null){
           convertView = LayoutInflater.from(mContext).inflate(R.layout.service_date_item, parent, false);
       }
       TextView tvSpinner = (TextView) convertView.findViewById(R.id.calendar_spinner_time_date);

       String textName = listString.get(position);
       tvSpinner.setText(textName);
       tvSpinner.setTextSize(40);
       tvSpinner.setTextColor(mContext.getResources().getColor(R.color.white));

       return convertView;
   }
   
}
