// Stand-in for the renlarel ID-card capture demo module: the quality-check result returned with the card image.
package com.card.renlarel.demo.bo;

import java.io.Serializable;

/** The side of the card that was captured and checked. */
public class IDCardQualityResultBean implements Serializable {
    private final String cardSide;

    public IDCardQualityResultBean(CardSideType cardSide) {
        this.cardSide = cardSide.name();
    }
}
