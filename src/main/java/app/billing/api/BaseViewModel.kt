/*
 * Abstract AndroidViewModel that takes on ViewModelContract without implementing any of its
 * members itself.
 */
package app.billing.api

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class BaseViewModel(application: Application) : AndroidViewModel(application),
    ViewModelContract
