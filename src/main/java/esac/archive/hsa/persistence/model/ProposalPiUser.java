/*
 * Maps one row of hsa.proposal_pi_user, which links a Proposal to a user name, as a JPA entity
 * whose annotations sit on the getters, so the persistence provider reads and writes state through
 * these accessors. The table allows each user name at most once per proposal, and the key is drawn
 * from a database sequence when the entity is first persisted.
 */
package esac.archive.hsa.persistence.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "proposal_pi_user", schema = "hsa", uniqueConstraints = { @UniqueConstraint(columnNames = { "proposal_oid",
    "userName" }) })
public class ProposalPiUser implements java.io.Serializable {

  private Integer proposalPiUserOid;
  private Proposal proposal;
  private String userName;

  public ProposalPiUser() {
    // NOP
  }

  // Leaves proposalPiUserOid null so the sequence generator assigns it on persist; both arguments
  // map to columns declared non-null.
  public ProposalPiUser(Proposal proposal, String userName) {
    this.proposal = proposal;
    this.userName = userName;
  }

  @SequenceGenerator(name = "generator", sequenceName = "hsa.proposal_pi_user_proposal_pi_user_oid_seq")
  @Id
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
  @Column(name = "proposal_pi_user_oid", unique = true, nullable = false)
  public Integer getProposalPiUserOid() {
    return proposalPiUserOid;
  }

  public void setProposalPiUserOid(Integer proposalPiUserOid) {
    this.proposalPiUserOid = proposalPiUserOid;
  }

  // Lazy fetch means the proposal may be a proxy that is loaded only on first access; this join
  // column together with userName forms the table's unique key.
  @ManyToOne(fetch = FetchType.LAZY)
  @JoinColumn(name = "proposal_oid", nullable = false)
  public Proposal getProposal() {
    return this.proposal;
  }

  public void setProposal(Proposal proposal) {
    this.proposal = proposal;
  }

  // The declared column length is 8, so longer user names do not fit.
  @Column(name = "userName", nullable = false, length = 8)
  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }
}
