/*
 * Declares the Room database holding the six entity tables and exposes one shared instance plus a
 * DAO per table; callers such as AccountDao's helpers reach it through AppDatabase.database.
 */
package com.brarebex.driftbottle.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.brarebex.driftbottle.base.BottleApplication
import com.brarebex.driftbottle.obj.Greet
import com.brarebex.driftbottle.obj.LastTimeListBean
import com.brarebex.driftbottle.obj.LoginBean
import com.brarebex.driftbottle.obj.Market
import com.brarebex.driftbottle.obj.PickUpBean
import com.brarebex.driftbottle.obj.Shut

@Database(
    entities = [
        PickUpBean.Bottle::class,
        LastTimeListBean.Account::class,
        Shut::class,
        LoginBean.UserInfo::class,
        Greet::class,
        Market::class],
    version = 9,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        /**
         * Built on first access to database with the application context; Kotlin's lazy is
         * synchronized by default, so concurrent first calls still get one instance.
         */
        private val lazyDatabase = lazy {
            return@lazy Room
                .databaseBuilder(
                    BottleApplication.application,
                    AppDatabase::class.java,
                    "AppDatabase"
                )
                .fallbackToDestructiveMigration() // 破坏性地迁移数据库。当数据库版本号变化时，会清空原有数据，重新创建新表。
                .build()
        }

        val database: AppDatabase get() = lazyDatabase.value
    }

    /**
     * Room generates the implementation behind each DAO property.
     */
    abstract val accountDao: AccountDao

    abstract val bottleDao: BottleDao

    abstract val shutDao: ShutDao

    abstract val userInfoDao: UserInfoDao

    abstract val greetDao: GreetDao

    abstract val marketDao: MarketDao

}
