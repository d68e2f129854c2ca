// Stand-in for the named library entry app.navigation.ArgumentLambda kind 1 compares by name (its library class is not
// identified among the served ones): only the name it reads.
package core

interface NamedEntry {
    val name: String
}
