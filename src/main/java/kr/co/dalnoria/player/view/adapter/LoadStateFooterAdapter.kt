/*
 * Footer for a paged list that shows a progress bar while a page loads, an error message and a
 * retry button when loading fails, and nothing once pagination has ended. The adapter passes its
 * retry function to each footer view holder, which wires it to the retry button once at creation.
 * Binding then only sets the message text and the visibility of the three views for the current
 * LoadState.
 */
package kr.co.dalnoria.player.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ButtonProgressBinding
import kr.co.dalnoria.player.http.vm.RankingViewModel
import kr.co.dalnoria.player.R

class LoadStateFooterAdapter(private val retryCallback: () -> Unit) :
    LoadStateAdapter<LoadStateFooterAdapter.FooterViewHolder>() {

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        holder.binding.run {
            // End of pagination hides all three views. A NotLoading state that has not reached the
            // end goes to the else branch, where all three views end up hidden too.
            if (
                loadState is LoadState.NotLoading
                && loadState.endOfPaginationReached
            ) {
                progressBar.visibility = View.GONE
                retryButton.visibility = View.GONE
                errorMsg.visibility = View.GONE
            } else {
                if (
                    loadState is LoadState.Error
                ) {
                    // A RankingViewModel.ApiException carries a response message, which is shown
                    // as is. Any other error falls back to the generic string from resources.
                    if (loadState.error is RankingViewModel.ApiException) {
                        errorMsg.text = (loadState.error as RankingViewModel.ApiException).getResponse().message
                    } else {
                        // errorText is read from resources once per holder in onCreateViewHolder,
                        // so binding does no resource lookup.
                        errorMsg.text = holder.errorText
                    }
                }
                // Exactly one LoadState subtype applies, so at most the progress bar or the error
                // pair is visible, never both.
                progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
                retryButton.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
                errorMsg.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, loadState: LoadState
    ) = FooterViewHolder(
        binding = ButtonProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        errorText = parent.context.resources.getString(R.string.str_load_state_error),
        retry = retryCallback
    )

    class FooterViewHolder(
        val binding: ButtonProgressBinding, val errorText: String, retry: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.retryButton.setOnClickListener { retry.invoke() }
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
