package preauth

import androidx.lifecycle.ViewModel

/**
 * The model of the include_phoenix_preauth layout. Its binding only takes it as the layout's
 * viewModel variable and reads no member of it.
 */
class DisplayLicenseToAuthorizeViewModel : ViewModel()
