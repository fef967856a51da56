/*
 * Shows the user's auth history page by page. The fragment asks the view model for page 1 when it
 * is created. The view model fetches pages from the server and posts either a list of entries or
 * an action. Both LiveData are observed with AuthHistoryObserver, told apart by 0 and 1. The
 * adapter shows a null item as a loading row, and once that row is bound it requests the next page
 * through the fragment's page counter.
 */
package com.lantalix.guardian.authenticator.presentation.view.elmeVik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.elmevik.AuthHistoryObserver
import com.evnorio.bsa.mcm.R
import com.lantalix.guardian.authenticator.data.BsaApi
import com.lantalix.guardian.authenticator.data.Prefs
import com.lantalix.guardian.authenticator.databinding.FragmentAuthHistoryBindingImpl
import com.lantalix.guardian.authenticator.databinding.FragmentAuthHistoryItemBindingImpl
import com.lantalix.guardian.authenticator.domain.model.user.AuthHistory
import com.lantalix.guardian.authenticator.presentation.view.custom.CommonToolBarView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class AuthHistoryFragment : Fragment() {

    private val viewModel: AuthHistoryViewModel by inject()

    lateinit var binding: FragmentAuthHistoryBindingImpl
    val histories = MutableLiveData<ArrayList<AuthHistory>>()
    /**
     * The last page requested; the adapter callback increments it before loading, so the first
     * loading row asks for page 2.
     */
    var page = 1
    val adapter = AuthHistoryAdapter { viewModel.load(++page) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.load(page)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<FragmentAuthHistoryBindingImpl>(inflater, R.layout.fragment_auth_history, container, false).also {
            binding = it
            // Back goes through the view model's action, like the other outcomes, instead of
            // navigating directly.
            it.toolbar.listener = CommonToolBarView.Listener { viewModel.action.value = AuthHistoryViewModel.AuthHistoryAction.BackPress }
            it.historyList.layoutManager = LinearLayoutManager(requireContext())
            it.historyList.adapter = adapter
            viewModel.action.observe(viewLifecycleOwner, AuthHistoryObserver(this, 0))
            viewModel.histories.observe(viewLifecycleOwner, AuthHistoryObserver(this, 1))
        }.root
}

object AuthHistoryFragmentDirections {
    fun actionAuthHistoryToRegisteredMain() = ActionOnlyNavDirections(R.id.action_authHistory_to_registeredMain)
}

/** A null item is the loading row: once shown, it is removed and [loadNext] runs. */
class AuthHistoryAdapter(private val loadNext: () -> Unit) : RecyclerView.Adapter<AuthHistoryAdapter.Holder>() {

    val items = ArrayList<AuthHistory?>()

    /**
     * The layout id doubles as the view type, so onCreateViewHolder inflates straight from
     * viewType.
     */
    override fun getItemViewType(position: Int) = if (items[position] == null) R.layout.item_loading else R.layout.fragment_auth_history_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        // Only the history item layout yields this binding; any other holder is the loading row.
        if (binding is FragmentAuthHistoryItemBindingImpl) {
            binding.contentText.text = items[position]!!.content
            binding.timeText.text = items[position]!!.time
        } else holder.itemView.post {
            // remove returns false if the null is already gone, so binding the row again loads the
            // next page only once.
            if (items.remove(null)) {
                // The null's old index equals the new size only when it was last: [a, b, null]
                // shrinks to size 2, and index 2 is reported as removed.
                notifyItemRemoved(items.size)
                loadNext()
            }
        }
    }

    override fun getItemCount() = items.size

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}

class AuthHistoryViewModel(private val prefs: Prefs, private val api: BsaApi) : ViewModel() {

    sealed class AuthHistoryAction {
        object BackPress : AuthHistoryAction()
        object NotAuthToken : AuthHistoryAction()
        object Empty : AuthHistoryAction()
        class Error(val errCode: Int) : AuthHistoryAction()
    }

    val action = MutableLiveData<AuthHistoryAction>()
    val histories = MutableLiveData<ArrayList<AuthHistory>>()

    fun load(page: Int) {
        // setValue needs the main thread; with no token, nothing is fetched.
        if (prefs.authToken.isEmpty()) return action.setValue(AuthHistoryAction.NotAuthToken)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val answer = api.call("/history", "page" to page)
                val items = answer.getJSONArray("items")
                val list = ArrayList((0 until items.length()).map {
                    // isLast is read from the answer, not the item, so every entry of one page
                    // carries the same flag.
                    items.getJSONObject(it).run { AuthHistory(getString("content"), getString("time"), answer.getBoolean("isLast")) }
                })
                // An empty page posts Empty and leaves histories unchanged.
                if (list.isEmpty()) action.postValue(AuthHistoryAction.Empty) else histories.postValue(list)
            } catch (e: BsaApi.ApiException) {
                // An ApiException becomes Error carrying its code.
                action.postValue(AuthHistoryAction.Error(e.code))
            }
        }
    }
}
