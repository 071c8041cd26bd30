/*
 * The callback through which a list adapter passes a row tap to its screen.
 */
package com.seltetia.matrixmobile.customrecyclerview.listener;

/**
 * Told the adapter position of a clicked row.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
