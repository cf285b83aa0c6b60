package dialog

import app.dialog.ConfirmFragment

/** Tells that the old app is still installed. */
class OldMomsDialog : ConfirmFragment()
