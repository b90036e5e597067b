/*
 * Suspends while fetching user info from the view model's service.
 */
package app.main.callbacks

import com.evrelia.camera.main.MainViewModel

suspend fun loadData(viewModel: MainViewModel) = viewModel.service.getUserInfo()
