package com.ixvaza.appReview;

public final class R { 

        private R() {
        
        }

}
