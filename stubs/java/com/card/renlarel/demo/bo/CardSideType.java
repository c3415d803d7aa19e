// Stand-in for the renlarel ID-card capture demo module: which side of the ID card to capture.
package com.card.renlarel.demo.bo;

/** Passed to the capture screen by its ordinal (extra "card_side"). */
public enum CardSideType {
    Idcard_Front,
    Idcard_Back
}
