/*
 * Callback through which SchemeDetailDialog returns the tapped option; GiftDialog implements it.
 */
package app.gift.ui;

import com.belvoria.whchat.bean.SchemeDetail;

import kotlin.Metadata;

@Metadata
public interface SchemeDetailListener {
    void onDetailSelected(SchemeDetail schemeDetail);
}
