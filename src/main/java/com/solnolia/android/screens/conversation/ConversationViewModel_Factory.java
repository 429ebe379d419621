/*
 * Builds ConversationViewModel instances for Dagger: the factory keeps three providers, and each
 * get() asks them for a chat, a new-messages and a user repository and passes them in that order
 * to the view model constructor through newInstance. create wraps the providers in a new factory,
 * and newInstance serves callers that already hold the repositories. The parameter order differs
 * from the chat list factory, so arguments cannot be copied between the two unchanged.
 */
package com.solnolia.android.screens.conversation;

import com.solnolia.android.repository.ChatDbRepository;
import com.solnolia.android.repository.NewMessagesDbRepository;
import com.solnolia.android.repository.PlanesUserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * ConversationViewModel class provider
 */
public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  /**
   * The three providers are asked only when get() runs, not when the factory is built.
   */
  private final Provider<ChatDbRepository> chatRepositoryProvider;

  private final Provider<NewMessagesDbRepository> newMessagesDbRepositoryProvider;

  private final Provider<PlanesUserRepository> userRepositoryProvider;

  /**
   * ConversationViewModel_Factory class constructor
   * @param chatRepositoryProvider ChatDbRepository provider 
   * @param newMessagesDbRepositoryProvider NewMessagesDbRepository provider 
   * @param userRepositoryProvider PlanesUserRepository provider 
   */
  public ConversationViewModel_Factory(Provider<ChatDbRepository> chatRepositoryProvider,
      Provider<NewMessagesDbRepository> newMessagesDbRepositoryProvider,
      Provider<PlanesUserRepository> userRepositoryProvider) {
    // The providers are only stored here; none of them is called until get().
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.newMessagesDbRepositoryProvider = newMessagesDbRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ConversationViewModel get() {
    // A new ConversationViewModel is built on each call, with each repository fetched fresh from
    // its provider in constructor order.
    return newInstance(chatRepositoryProvider.get(), newMessagesDbRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * ConversationViewModel_Factory builder
   * @param chatRepositoryProvider ChatDbRepository provider 
   * @param newMessagesDbRepositoryProvider NewMessagesDbRepository provider 
   * @param userRepositoryProvider PlanesUserRepository provider 
   * @return ConversationViewModel_Factory
   */
  public static ConversationViewModel_Factory create(
      Provider<ChatDbRepository> chatRepositoryProvider,
      Provider<NewMessagesDbRepository> newMessagesDbRepositoryProvider,
      Provider<PlanesUserRepository> userRepositoryProvider) {
    // Each call returns a new factory; nothing is cached between calls.
    return new ConversationViewModel_Factory(chatRepositoryProvider, newMessagesDbRepositoryProvider, userRepositoryProvider);
  }

  /**
   * ConversationViewModel instance
   * @param chatRepository ChatDbRepository 
   * @param newMessagesDbRepository NewMessagesDbRepository 
   * @param userRepository PlanesUserRepository 
   * @return ConversationViewModel
   */
  public static ConversationViewModel newInstance(ChatDbRepository chatRepository,
      NewMessagesDbRepository newMessagesDbRepository, PlanesUserRepository userRepository) {
    // The argument order chat, new messages, user must match the ConversationViewModel
    // constructor.
    return new ConversationViewModel(chatRepository, newMessagesDbRepository, userRepository);
  }
}
