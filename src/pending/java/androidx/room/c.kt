/*
 * Runs one of three database actions against the captured RoomDatabase, chosen by [a]. Selector 1
 * is the only one that uses its input.
 */
package androidx.room

// Bundles several database callbacks; [a] selects the one that runs against [b].
class c(
    @JvmField val b: RoomDatabase,
    @JvmField val a: Int
) : (Any?) -> Any? {
    @Override
    public override fun invoke(input: Any?): Any? {
        when (a) {
            0 -> {
                var roomDatabase: RoomDatabase = b
                roomDatabase.openHelper.writableDatabase.I()
                // The invalidation tracker call runs only when the database is not inside a
                // transaction.
                if (!(roomDatabase.inTransaction())) {
                    var invalidationTracker: InvalidationTracker = roomDatabase.invalidationTracker
                    var first = invalidationTracker.h
                    var second = invalidationTracker.i
                    invalidationTracker.e.f(first, second)
                }
                return Unit
            }
            1 -> {
                // Any input other than a DatabaseConfiguration fails this cast.
                var configuration: DatabaseConfiguration = input as DatabaseConfiguration
                return b.createOpenHelper(configuration)
            }
            else -> {
                b.a()
                return Unit
            }
        }
    }
}
