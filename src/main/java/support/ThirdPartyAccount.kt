package support

/** The third-party bank account a transfer goes to: its account details and owner (o.ValuePair). */
typealias ThirdPartyAccount = o.ValuePair<o.AccountDetails, o.ThirdPartyOwner>
