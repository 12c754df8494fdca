package com.ixvaza.appReviewPublic;

public final class R { 

        private R() {
        
        }

}
