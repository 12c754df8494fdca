package support

import o.Store

/** A payment option whose store row shows no amount and no detail text (StoreDisplayExtensions). */
interface NullDisplay : Store
