package o

/** What a card flow asks the card for; the flow callbacks hand it on as it is. */
interface CardRequest
