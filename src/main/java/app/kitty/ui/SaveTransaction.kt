package app.kitty.ui

import app.ledger.types.Project
import app.model2.C

class SaveTransaction(val model: Project) : C.a_2 {
    override fun a(realm: C?) {
        // A null realm throws NullPointerException here.
        realm!!.a(model)
    }
}
